/*
 * Handles clicks for the second rating step: index 0 closes the fragment, and any other index
 * opens the house type picker, which fills binding.f. The picked value goes to a DispatchCallback
 * built with code 6 and the fragment, which decides where it is stored.
 */
package com.zallalio.ui.mine.rating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.DispatchCallback;

import com.zallalio.wallet.R;

public final class RatingInfo2ClickListener implements View.OnClickListener {

    public final int index;
    public final RatingInfo2Fragment fragment;

    public RatingInfo2ClickListener(RatingInfo2Fragment fragment,int index) {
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
                fragment.showOptionPicker(R.string.lab_house_type,fragment.houseTypeOptions,(TextView) fragment.binding.f,(LinearLayout) fragment.binding.a,new DispatchCallback(6,fragment));
        }
    }
}
