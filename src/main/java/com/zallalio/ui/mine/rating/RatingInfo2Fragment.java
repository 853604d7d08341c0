/*
 * Second step of the rating form: inflates its layout, binds the address inputs and house-type
 * picker, and defines the house-type options. `createView` checks each required view and builds
 * `binding`. `initView` uses that binding to set the title and attach listeners, so it depends on
 * `createView` having run. `initData` fills `houseTypeOptions` with code and string-resource
 * pairs.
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

import com.zallalio.wallet.R;

import java.util.List;

public class RatingInfo2Fragment extends RatingBaseFragment {
    public List houseTypeOptions;
    public b0_2 binding;

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_rating_info2, null, false);
        // As in the first step, `missingId` moves ahead before each lookup so the exception names
        // the first absent view.
        int missingId = R.id.btn_next;
        Button nextButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_next);
        if (nextButton != null) {
            missingId = R.id.et_detail_address;
            EditText detailAddressInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_detail_address);
            if (detailAddressInput != null) {
                missingId = R.id.et_permanent_address;
                EditText permanentAddressInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_permanent_address);
                if (permanentAddressInput != null) {
                    missingId = R.id.header;
                    View headerView = ViewBindings.findChildViewById(view, R.id.header);
                    if (headerView != null) {
                        i0_2 header = i0_2.b(headerView);
                        missingId = R.id.state;
                        View stateView = ViewBindings.findChildViewById(view, R.id.state);
                        if (stateView != null) {
                            // The returned value is unused and the view is not kept. This check
                            // only makes inflation fail when `state` is missing.
                            b0_2.c(stateView);
                            missingId = R.id.tv_house_type;
                            TextView houseTypeText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_house_type);
                            if (houseTypeText != null) {
                                // The root must be a LinearLayout, or this cast throws.
                                LinearLayout root = (LinearLayout) view;
                                // `binding` is set only here, and the next button, the two address
                                // inputs, the header and the house-type text go into it in that
                                // order.
                                binding = new b0_2(root, nextButton, detailAddressInput, permanentAddressInput, header,
                                        houseTypeText);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; `missingId` then holds that view's ID.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void initData() {
        // Five fixed choices, ending with OTHER, held in an unmodifiable list.
        houseTypeOptions = List.of(
                new RatingOption("OWN_APARTMENT", R.string.rating_house_apartment),
                new RatingOption("RENTAL", R.string.rating_house_renting),
                new RatingOption("OWN_VILLA", R.string.rating_house_villa),
                new RatingOption("PUBLIC_HOUSING", R.string.rating_house_house),
                new RatingOption("OTHER", R.string.rating_house_other)
        );
    }

    /**
     * This must follow a successful `createView`, since every line reads from `binding`. Listener
     * index 0 is used for the header click and index 1 for the house-type click. The next button
     * gets ClickHandler code 12, where the first step uses 11.
     */
    @Override
    public final void initView(View view) {
        ((TextView) ((i0_2) binding.e).f_2).setText(R.string.title_rating_info);
        ((RelativeLayout) ((i0_2) binding.e).b).setOnClickListener(new RatingInfo2ClickListener(this, 0));
        ((Button) binding.b).setOnClickListener(new ClickHandler(12, this, view));
        ((TextView) binding.f).setOnClickListener(new RatingInfo2ClickListener(this, 1));
    }
}
