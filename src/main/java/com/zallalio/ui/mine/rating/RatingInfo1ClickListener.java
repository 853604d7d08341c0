/*
 * Routes clicks on the first rating step: index 0 closes the fragment, and 1, 2 and 3 open the
 * marital status, education and social app pickers, each with a RatingInfo1ValueListener. The
 * value listener's index is a separate code from this one; for example click index 1 pairs with
 * value index 3, which ends in setMaritalStatus.
 */
package com.zallalio.ui.mine.rating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.wallet.R;

public final class RatingInfo1ClickListener implements View.OnClickListener {

    public final int index;
    public final RatingInfo1Fragment fragment;

    public RatingInfo1ClickListener(RatingInfo1Fragment fragment,int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Any index outside 0 to 3 reaches default, so index 4 or higher opens the network picker.
        switch (index){
            case 0:
                fragment.finish();
                return;
            case 1:
                fragment.showOptionPicker(R.string.lab_marital_state,fragment.maritalStatusOptions,(TextView) fragment.binding.tvMaritalStatus,(LinearLayout) fragment.binding.root,new RatingInfo1ValueListener(fragment,3));
                return;
            case 2:
                fragment.showOptionPicker(R.string.lab_education,fragment.educationOptions,(TextView) fragment.binding.tvEducation,(LinearLayout) fragment.binding.root,new RatingInfo1ValueListener(fragment,1));
                return;
            case 3:
                fragment.showOptionPicker(R.string.lab_media_app,fragment.socialAppOptions,(TextView) fragment.binding.tvSocialApp,(LinearLayout) fragment.binding.root,new RatingInfo1ValueListener(fragment,0));
                return;
            default:
                // Value index 2 makes RatingInfo1ValueListener call setChain with the picked text.
                fragment.showOptionPicker(R.string.lab_network,fragment.networkOptions,(TextView) fragment.binding.tvChain,(LinearLayout) fragment.binding.root,new RatingInfo1ValueListener(fragment,2));
        }
    }
}
