/*
 * First step of the rating form: inflates its layout, collects its inputs and pickers, and fills
 * the fixed option lists for marital status, education, social app and network. `createView` looks
 * up each required child view in turn and packs them into `binding`. `initView` reads that
 * binding, so `createView` must run first. `initView` sets the header title and attaches a click
 * listener to the header, the four picker text views and the next button. `initData` only builds
 * the option lists, each a code string paired with a string resource.
 */
package com.zallalio.ui.mine.rating;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;

import app.adapter.ClickHandler;
import app.binding.FragmentIdOneInterestsBinding;

import com.zallalio.wallet.R;

import java.util.List;

public class RatingInfo1Fragment extends RatingBaseFragment {
    /**
     * These four lists are null until `initData` runs, and `List.of` then makes them unmodifiable.
     */
    public List maritalStatusOptions;
    public List educationOptions;
    public List socialAppOptions;
    public List networkOptions;
    public FragmentIdOneInterestsBinding binding;

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_rating_info1, null, false);
        // `missingId` is set to each view's ID before that view is looked up. When a lookup fails,
        // it therefore names the view that was not found.
        int missingId = R.id.btn_next;
        Button nextButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_next);
        if (nextButton != null) {
            missingId = R.id.et_address;
            EditText addressInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_address);
            if (addressInput != null) {
                missingId = R.id.et_media_account;
                EditText mediaAccountInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_media_account);
                if (mediaAccountInput != null) {
                    missingId = R.id.header;
                    View headerView = ViewBindings.findChildViewById(view, R.id.header);
                    if (headerView != null) {
                        // The header's child views are read through the wrapper that `i0_2.b`
                        // returns. `initView` reaches it through `binding.header`.
                        i0_2 header = i0_2.b(headerView);
                        missingId = R.id.state;
                        View stateView = ViewBindings.findChildViewById(view, R.id.state);
                        if (stateView != null) {
                            // The result is discarded, and `stateView` is not passed to the
                            // binding. The lookup still stops inflation with the exception below
                            // when the view is absent.
                            b0_2.c(stateView);
                            missingId = R.id.tv_chain;
                            TextView chainText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_chain);
                            if (chainText != null) {
                                missingId = R.id.tv_education;
                                TextView educationText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_education);
                                if (educationText != null) {
                                    missingId = R.id.tv_marital_status;
                                    TextView maritalStatusText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_marital_status);
                                    if (maritalStatusText != null) {
                                        missingId = R.id.tv_social_app;
                                        TextView socialAppText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_social_app);
                                        if (socialAppText != null) {
                                            // The cast assumes the layout's root is a
                                            // LinearLayout. `binding` is assigned only on this
                                            // path, so it stays null whenever an exception is
                                            // thrown.
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new FragmentIdOneInterestsBinding(root, nextButton, addressInput,
                                                    mediaAccountInput, header, chainText, educationText,
                                                    maritalStatusText, socialAppText);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if `et_media_account` is absent from the layout, `missingId` still holds
        // `R.id.et_media_account`. The message then carries that resource name, and no later views
        // are looked up. `getResourceName` needs a real resource ID, which every path here
        // provides.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void initData() {
        // The first string in each option is a fixed code and the second is the label resource.
        // The two-option lists here and for network give a binary choice.
        maritalStatusOptions = List.of(
                new RatingOption("SINGLE", R.string.rating_marital_no),
                new RatingOption("MARRIED", R.string.rating_marital_yes)
        );

        // There are eight levels, and OTHER comes last as the fallback entry.
        educationOptions = List.of(
                new RatingOption("PRIMARY_SCHOOL", R.string.rating_edu_primary),
                new RatingOption("JUNIOR_HIGH_SCHOOL", R.string.rating_edu_junior),
                new RatingOption("HIGH_SCHOOL", R.string.rating_edu_high),
                new RatingOption("JUNIOR_COLLEGE", R.string.rating_edu_college),
                new RatingOption("BACHELOR", R.string.rating_edu_bachelor),
                new RatingOption("MASTER", R.string.rating_edu_master),
                new RatingOption("DOCTORATE", R.string.rating_edu_doctorate),
                new RatingOption("OTHER", R.string.rating_edu_other)
        );

        // As with education, OTHER is the final catch-all after the named apps.
        socialAppOptions = List.of(
                new RatingOption("WHATS_APP", R.string.rating_app_whatsapp),
                new RatingOption("LINE", R.string.rating_app_line),
                new RatingOption("FACEBOOK", R.string.rating_app_facebook),
                new RatingOption("INSTAGRAM", R.string.rating_app_instagram),
                new RatingOption("TIK_TOK", R.string.rating_app_tiktok),
                new RatingOption("TELEGRAM", R.string.rating_app_telegram),
                new RatingOption("X", R.string.rating_app_x),
                new RatingOption("OTHER", R.string.rating_app_other)
        );

        networkOptions = List.of(
                new RatingOption("ERC20", R.string.rating_net_erc20),
                new RatingOption("TRC20", R.string.rating_net_trc20)
        );
    }

    /**
     * This dereferences `binding`, so it fails if `createView` has not returned successfully. Each
     * RatingInfo1ClickListener gets a distinct index, 0 to 4, which separates the header click
     * from the four picker clicks that share one listener class. The next button uses the shared
     * ClickHandler with the code 11 and the fragment's view.
     */
    @Override
    public final void initView(View view) {
        ((TextView) ((i0_2) binding.header).f_2).setText(R.string.title_rating_info);
        ((RelativeLayout) ((i0_2) binding.header).b).setOnClickListener(new RatingInfo1ClickListener(this, 0));
        ((TextView) binding.tvMaritalStatus).setOnClickListener(new RatingInfo1ClickListener(this, 1));
        ((TextView) binding.tvEducation).setOnClickListener(new RatingInfo1ClickListener(this, 2));
        ((TextView) binding.tvSocialApp).setOnClickListener(new RatingInfo1ClickListener(this, 3));
        ((TextView) binding.tvChain).setOnClickListener(new RatingInfo1ClickListener(this, 4));

        ((Button) binding.btnNext).setOnClickListener(new ClickHandler(11, this, view));
    }
}
