/*
 * Writes a value picked in the first step into the shared RatingInfo, the index choosing the
 * field: 0 social account type, 1 education, 2 chain, and anything else marital status.
 */
package com.zallalio.ui.mine.rating;

public final class RatingInfo1ValueListener implements ValueSelectListener {

    public final int index;
    public final RatingInfo1Fragment fragment;

    public RatingInfo1ValueListener(RatingInfo1Fragment fragment,int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onValueSelected(String value) {
        switch (index){
            case 0:
                // getRatingInfo is called on each pick rather than kept, so the write goes to
                // whatever info the host returns at that moment.
                fragment.getRatingInfo().setSocialAccountType(value);
                return;
            case 1:
                fragment.getRatingInfo().setEducation(value);
                return;
            case 2:
                fragment.getRatingInfo().setChain(value);
                return;
            default://3
                fragment.getRatingInfo().setMaritalStatus(value);
                return;
        }
    }
}
