/*
 * Shows the rating score screen. createView binds the header and two text views from
 * fragment_rating_points into a BitStreamDecoder. initView sets the title, gives the header's
 * RelativeLayout a DispatchClickListener with code 16, shows loading and requests the rating
 * scores through AppApi, passing a TaggedDelegate with code 8. initData loads nothing.
 */
package com.zallalio.ui.mine.rating;

import androidx.viewbinding.ViewBindings;
import app.adapter.DispatchClickListener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import app.popup.BitStreamDecoder;

import com.zallalio.base.BaseFragment;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.wallet.R;

/**
 * 审核 - 额度信息
 */
public class RatingPointsFragment extends BaseFragment {

    public BitStreamDecoder binding;

    @Override
    public final void initData() {

    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_rating_points, null, false);
        // id of the child currently looked up, used in the error message
        int id = R.id.header;
        // id is updated before each lookup, so if tv_score is missing the message names tv_score;
        // the binding is built only after all three children are found.
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            i0_2 header = i0_2.b(headerView);
            id = R.id.tv_limit_day;
            TextView tvLimitDay = (TextView) ViewBindings.findChildViewById(view, R.id.tv_limit_day);
            if (tvLimitDay != null) {
                id = R.id.tv_score;
                TextView tvScore = (TextView) ViewBindings.findChildViewById(view, R.id.tv_score);
                if (tvScore != null) {
                    // The root must be a LinearLayout, or the cast throws.
                    LinearLayout root = (LinearLayout) view;
                    binding = new BitStreamDecoder(root, header, tvLimitDay, tvScore);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView(View rootView) {
        ((TextView) ((i0_2) binding.bits).f_2).setText(R.string.rating_points_title);
        ((RelativeLayout) ((i0_2) binding.bits).b).setOnClickListener(new DispatchClickListener(16, this));

        // Loading is shown before the request is made; nothing in this method hides it again.
        showLoading();
        TaggedDelegate delegate = new TaggedDelegate(8, this);
        AppApi.instance.getRatingScores(delegate);
    }
}
