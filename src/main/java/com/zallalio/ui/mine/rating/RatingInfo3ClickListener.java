/*
 * Routes clicks on the third rating step: index 0 closes the fragment, 1 opens the duty state
 * picker, 2 the monthly income picker, and any other index the payroll period picker. Each picker
 * fills one of binding's fifth, sixth or seventh text views and reports through a
 * RatingInfo3ValueListener whose index picks the RatingInfo field.
 */
package com.zallalio.ui.mine.rating;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallalio.wallet.R;

public final class RatingInfo3ClickListener implements View.OnClickListener {

    public final int index;
    public final RatingInfo3Fragment fragment;

    public RatingInfo3ClickListener(RatingInfo3Fragment fragment,int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index){
            case 0:
                fragment.finish();
                return;
            case 1:
                fragment.showOptionPicker(R.string.lab_duty_state,fragment.stateOptions,(TextView) fragment.binding.fifth,(LinearLayout) fragment.binding.root,new RatingInfo3ValueListener(fragment,0));
                return;
            case 2:
                // Value index 2 reaches RatingInfo3ValueListener's default branch,
                // setMonthlyIncome; index 1 is the salary cycle, used by the payroll picker below.
                fragment.showOptionPicker(R.string.lab_monthly_income,fragment.incomeOptions,(TextView) fragment.binding.sixth,(LinearLayout) fragment.binding.root,new RatingInfo3ValueListener(fragment,2));
                return;
            default:
                fragment.showOptionPicker(R.string.lab_payroll_period,fragment.payPeriodOptions,(TextView) fragment.binding.seventh,(LinearLayout) fragment.binding.root,new RatingInfo3ValueListener(fragment,1));
        }
    }
}
