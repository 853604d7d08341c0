/*
 * Stores a value picked in the third step into the shared RatingInfo: index 0 sets job status, 1
 * salary cycle, and any other index monthly income.
 */
package com.zallalio.ui.mine.rating;

public final class RatingInfo3ValueListener implements ValueSelectListener {

    public final int index;
    public final RatingInfo3Fragment fragment;

    public RatingInfo3ValueListener(RatingInfo3Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onValueSelected(String value) {
        switch (index) {
            case 0:
                fragment.getRatingInfo().setJobStatus(value);
                return;
            case 1:
                fragment.getRatingInfo().setSalaryCycle(value);
                return;
            // As the default branch, any index other than 0 and 1, such as 5, also sets the
            // monthly income.
            default://2
                fragment.getRatingInfo().setMonthlyIncome(value);
        }
    }
}
