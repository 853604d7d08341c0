/*
 * Builds the second work-details step of the rating questionnaire. initData fills an industry
 * option list of code and string-resource pairs. createView inflates fragment_rating_info4 and
 * collects its required children, including the company name and address fields, into a
 * MinePersonalBinding, and initView fills and wires them. initView reads binding, so it depends on
 * createView having returned normally.
 */
package com.zallalio.ui.mine.rating;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
 * 审核 - 工作信息2
 */
public class RatingInfo4Fragment extends RatingBaseFragment {

    /**
     * Null until createView finds every required child.
     */
    public MinePersonalBinding binding;

    public List<RatingOption> industryOptions;

    @Override
    public final void initData() {
        // Seven entries in fixed order; List.of makes the list immutable.
        industryOptions = List.of(
                new RatingOption("AGRICULTURE", R.string.rating_industry_agriculture),
                new RatingOption("ENERGY_AND_MINING", R.string.rating_industry_energy),
                new RatingOption("MANUFACTURING", R.string.rating_industry_manufacturing),
                new RatingOption("SERVICE_INDUSTRY", R.string.rating_industry_service),
                new RatingOption("INFORMATION_TECHNOLOGY", R.string.rating_industry_information),
                new RatingOption("FINANCIAL_INDUSTRY", R.string.rating_industry_financial),
                new RatingOption("OTHER", R.string.rating_industry_other)
        );
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_rating_info4, null, false);
        // id of the child currently looked up, used in the error message
        int id = R.id.btn_next;
        Button btnNext = (Button) ViewBindings.findChildViewById(view, R.id.btn_next);
        // id is updated before every lookup. A missing et_company_name, for example, leaves id at
        // R.id.et_company_name, so the thrown message names that child and not an earlier one.
        if (btnNext != null) {
            id = R.id.et_company_address;
            EditText etCompanyAddress = (EditText) ViewBindings.findChildViewById(view, R.id.et_company_address);
            if (etCompanyAddress != null) {
                id = R.id.et_company_name;
                EditText etCompanyName = (EditText) ViewBindings.findChildViewById(view, R.id.et_company_name);
                if (etCompanyName != null) {
                    id = R.id.header;
                    View headerView = ViewBindings.findChildViewById(view, R.id.header);
                    if (headerView != null) {
                        i0_2 header = i0_2.b(headerView);
                        id = R.id.state;
                        View stateView = ViewBindings.findChildViewById(view, R.id.state);
                        if (stateView != null) {
                            b0_2 state = b0_2.c(stateView);
                            id = R.id.tv_industry;
                            TextView tvIndustry = (TextView) ViewBindings.findChildViewById(view, R.id.tv_industry);
                            if (tvIndustry != null) {
                                // The root must be a LinearLayout, or this cast throws.
                                LinearLayout root = (LinearLayout) view;
                                binding = new MinePersonalBinding(root, btnNext, etCompanyAddress, etCompanyName,
                                        header, state, tvIndustry);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; turns the recorded id into a resource name for the
        // message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Sets the header text and a RatingInfo4ClickListener with code 0 on the header's
     * RelativeLayout. Sets the two state image pairs to ok and to in-progress/no. Gives the button
     * a ClickHandler with code 14 and the root view, and puts code 1 on the TextView held in
     * binding.seventh.
     */
    @Override
    public final void initView(View rootView) {
        ((TextView) ((i0_2) binding.fifth).f_2).setText(R.string.title_rating_info);
        ((RelativeLayout) ((i0_2) binding.fifth).b).setOnClickListener(new RatingInfo4ClickListener(this, 0));

        ((ImageView) ((b0_2) binding.sixth).e).setBackgroundResource(R.mipmap.ic_rating_bg_ok);
        ((ImageView) ((b0_2) binding.sixth).f).setImageResource(R.mipmap.ic_rating_state_ok);
        ((ImageView) ((b0_2) binding.sixth).c).setBackgroundResource(R.mipmap.ic_rating_bg_ing);
        ((ImageView) ((b0_2) binding.sixth).d).setImageResource(R.mipmap.ic_rating_state_no);

        ((Button) binding.second).setOnClickListener(new ClickHandler(14, this, rootView));
        ((TextView) binding.seventh).setOnClickListener(new RatingInfo4ClickListener(this, 1));
    }
}
