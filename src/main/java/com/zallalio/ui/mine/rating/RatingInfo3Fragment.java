/*
 * Builds one step of the rating questionnaire that collects work details. initData fills three
 * option lists, each pairing a fixed code with a string resource. createView inflates
 * fragment_rating_info3 and gathers its required children into a MinePersonalBinding, and initView
 * fills those views and wires their listeners. initView reads binding, so it works only after
 * createView has returned normally. Each listener receives this fragment, so it can reach the
 * option lists and the binding through it.
 */
package com.zallalio.ui.mine.rating;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;

import app.adapter.ClickHandler;

import com.zallalio.wallet.R;

import databinding.MinePersonalBinding;

import java.util.List;

/**
 * 审核 - 工作信息
 */
public class RatingInfo3Fragment extends RatingBaseFragment {

    /**
     * Assigned only in createView, once every required child is found; null before that.
     */
    public MinePersonalBinding binding;

    public List<RatingOption> stateOptions;

    public List<RatingOption> incomeOptions;

    public List<RatingOption> payPeriodOptions;

    @Override
    public final void initData() {
        // List.of gives immutable lists in the order written here. Each RatingOption pairs a code
        // string with a string resource id.
        stateOptions = List.of(
                new RatingOption("YES", R.string.rating_state_yes),
                new RatingOption("NO", R.string.rating_state_no)
        );
        incomeOptions = List.of(
                new RatingOption("BETWEEN_0_200", R.string.rating_income_200),
                new RatingOption("BETWEEN_201_300", R.string.rating_income_300),
                new RatingOption("BETWEEN_301_500", R.string.rating_income_500),
                new RatingOption("BETWEEN_501_1000", R.string.rating_income_1000),
                new RatingOption("ABOVE_1001", R.string.rating_income_above)
        );
        payPeriodOptions = List.of(
                new RatingOption("WEEKLY", R.string.rating_pp_weekly),
                new RatingOption("WEEKLY_2", R.string.rating_pp_weekly2),
                new RatingOption("MONTHLY", R.string.rating_pp_monthly),
                new RatingOption("DAILY", R.string.rating_pp_daily)
        );
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_rating_info3, null, false);
        // id of the child currently looked up, used in the error message
        int id = R.id.btn_next;
        // Each lookup stores its id first and then checks the result. A null leaves the nested ifs
        // with id naming the first missing child: if tv_monthly_income is absent, id stays
        // R.id.tv_monthly_income and the message below reports that child.
        Button btnNext = (Button) ViewBindings.findChildViewById(view, R.id.btn_next);
        if (btnNext != null) {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, R.id.header);
            if (headerView != null) {
                i0_2 header = i0_2.b(headerView);
                id = R.id.state;
                View stateView = ViewBindings.findChildViewById(view, R.id.state);
                if (stateView != null) {
                    b0_2 state = b0_2.c(stateView);
                    id = R.id.tv_duty_state;
                    TextView tvDutyState = (TextView) ViewBindings.findChildViewById(view, R.id.tv_duty_state);
                    if (tvDutyState != null) {
                        id = R.id.tv_monthly_income;
                        TextView tvMonthlyIncome = (TextView) ViewBindings.findChildViewById(view, R.id.tv_monthly_income);
                        if (tvMonthlyIncome != null) {
                            id = R.id.tv_payroll_period;
                            TextView tvPayrollPeriod = (TextView) ViewBindings.findChildViewById(view, R.id.tv_payroll_period);
                            if (tvPayrollPeriod != null) {
                                // The layout's root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                LinearLayout root = (LinearLayout) view;
                                binding = new MinePersonalBinding(root, btnNext, header, state, tvDutyState,
                                        tvMonthlyIncome, tvPayrollPeriod);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // resource name for the NullPointerException message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Sets a TextView in the header object to the rating-info title. Attaches
     * RatingInfo3ClickListener with codes 0 to 3 to a RelativeLayout in the header and to the
     * three choice text views. Gives the button in binding.second a ClickHandler with code 13 and
     * the root view. Sets the first state image pair to the ok background and icon, and the second
     * pair to the in-progress background and the no icon.
     */
    @Override
    public final void initView(View rootView) {
        ((TextView) ((i0_2) binding.third).f_2).setText(R.string.title_rating_info);
        ((RelativeLayout) ((i0_2) binding.third).b).setOnClickListener(new RatingInfo3ClickListener(this, 0));
        ((Button) binding.second).setOnClickListener(new ClickHandler(13, this, rootView));

        ((ImageView) ((b0_2) binding.fourth).e).setBackgroundResource(R.mipmap.ic_rating_bg_ok);
        ((ImageView) ((b0_2) binding.fourth).f).setImageResource(R.mipmap.ic_rating_state_ok);
        ((ImageView) ((b0_2) binding.fourth).c).setBackgroundResource(R.mipmap.ic_rating_bg_ing);
        ((ImageView) ((b0_2) binding.fourth).d).setImageResource(R.mipmap.ic_rating_state_no);

        ((TextView) binding.fifth).setOnClickListener(new RatingInfo3ClickListener(this, 1));
        ((TextView) binding.sixth).setOnClickListener(new RatingInfo3ClickListener(this, 2));
        ((TextView) binding.seventh).setOnClickListener(new RatingInfo3ClickListener(this, 3));
    }
}
