/*
 * Handles clicks for the fourth rating step: index 0 closes the fragment, and any other index
 * opens the industry picker, which fills binding.seventh. The picked value is passed to a
 * DispatchCallback built with code 7 and the fragment, which decides where it is stored.
 */
package com.zallalio.ui.mine.rating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.DispatchCallback;

import com.zallalio.wallet.R;

public final class RatingInfo4ClickListener implements View.OnClickListener {

    public final int index;
    public final RatingInfo4Fragment fragment;

    public RatingInfo4ClickListener(RatingInfo4Fragment fragment,int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index){
            case 0:
                fragment.finish();
                return;
            default:
                fragment.showOptionPicker(R.string.lab_industry,fragment.industryOptions,(TextView) fragment.binding.seventh,(LinearLayout) fragment.binding.root,new DispatchCallback(7,fragment));
        }
    }
}
