/*
 * Shows one of three credit-rating states, chosen by the "data" argument. createView inflates the
 * layout and checks that the header and the three sections, with each of their required children,
 * exist; it then builds the binding from them or throws naming the first missing view. initView
 * sets the header title and shows the section for the current state, attaching RatingNavListener
 * and RatingStateFinishListener instances with fixed indices. initView therefore needs state from
 * initData and binding from createView.
 */
package com.zallalio.ui.mine.rating;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.coordinatorlayout.widget.h_2;

import app.popup.ButtonRowBinding;
import app.popup.DrabelioCallback;

import com.zallalio.base.BaseFragment;
import com.zallalio.wallet.R;

public class RatingStateFragment extends BaseFragment {

    /**
     * Assigned only in createView, once every view check has passed; a failed check leaves it
     * unset.
     */
    public h_2 binding;
    /**
     * The values 1, 2 and 3 each select a layout in initView; any other value leaves visibility as
     * inflated and wires only the header.
     */
    public int state;

    @Override
    public final void initData() {
        // A missing "data" key gives state 1; the arguments bundle itself must be set.
        state = getArguments().getInt("data", 1);
    }

    @Override
    public final View createView() {
        View root = getLayoutInflater().inflate(R.layout.fragment_rating_state, null, false);
        // every required view is looked up; the first missing one is reported by its resource name
        int missingId = R.id.header;
        // missingId always names the next top-level view to be checked, so the final throw reports
        // the first absent one of header, layout1, layout2 or layout3.
        View header = ViewBindings.findChildViewById(root, R.id.header);
        if (header != null) {
            i0_2 headerBinding = i0_2.b(header);
            missingId = R.id.layout1;
            View layout1 = ViewBindings.findChildViewById(root, R.id.layout1);
            if (layout1 != null) {
                // 0 means nothing is missing. The else-if chain stops at the first absent child,
                // so only that child is reported. Example: if btn_kyc exists but btn_link is
                // absent, childId becomes R.id.btn_link and line1 onward are not checked.
                int childId = 0;
                // line1, line2 and the label and tips views are checked for presence only; they
                // are not passed into any binding.
                Button kycButton = (Button) ViewBindings.findChildViewById(layout1, R.id.btn_kyc);
                LinearLayout linkButton = null;
                if (kycButton == null) {
                    childId = R.id.btn_kyc;
                } else if ((linkButton = (LinearLayout) ViewBindings.findChildViewById(layout1, R.id.btn_link)) == null) {
                    childId = R.id.btn_link;
                } else if (ViewBindings.findChildViewById(layout1, R.id.line1) == null) {
                    childId = R.id.line1;
                } else if (ViewBindings.findChildViewById(layout1, R.id.line2) == null) {
                    childId = R.id.line2;
                } else if ((TextView) ViewBindings.findChildViewById(layout1, R.id.tv_lab1) == null) {
                    childId = R.id.tv_lab1;
                } else if ((TextView) ViewBindings.findChildViewById(layout1, R.id.tv_lab2) == null) {
                    childId = R.id.tv_lab2;
                } else if ((TextView) ViewBindings.findChildViewById(layout1, R.id.tv_tips1) == null) {
                    childId = R.id.tv_tips1;
                } else if ((TextView) ViewBindings.findChildViewById(layout1, R.id.tv_tips2) == null) {
                    childId = R.id.tv_tips2;
                }
                if (childId != 0) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(layout1.getResources().getResourceName(childId)));
                }
                // This point is reached only while childId is still 0. The layout2 and layout3
                // checks rely on that, because they reuse childId and assign it only on a miss.
                ButtonRowBinding layout1Binding = new ButtonRowBinding(kycButton, linkButton, (LinearLayout) layout1);

                missingId = R.id.layout2;
                View layout2 = ViewBindings.findChildViewById(root, R.id.layout2);
                if (layout2 != null) {
                    Button personalInfoButton = null;
                    // layout2 follows the same first-missing rule, but it requires
                    // btn_personal_info where layout1 requires btn_kyc.
                    LinearLayout layout2Link = (LinearLayout) ViewBindings.findChildViewById(layout2, R.id.btn_link);
                    if (layout2Link == null) {
                        childId = R.id.btn_link;
                    } else if ((personalInfoButton = (Button) ViewBindings.findChildViewById(layout2, R.id.btn_personal_info)) == null) {
                        childId = R.id.btn_personal_info;
                    } else if ((TextView) ViewBindings.findChildViewById(layout2, R.id.lab_method1) == null) {
                        childId = R.id.lab_method1;
                    } else if ((TextView) ViewBindings.findChildViewById(layout2, R.id.lab_method2) == null) {
                        childId = R.id.lab_method2;
                    } else if (ViewBindings.findChildViewById(layout2, R.id.line1) == null) {
                        childId = R.id.line1;
                    } else if (ViewBindings.findChildViewById(layout2, R.id.line2) == null) {
                        childId = R.id.line2;
                    } else if ((TextView) ViewBindings.findChildViewById(layout2, R.id.tv_tips2) == null) {
                        childId = R.id.tv_tips2;
                    }
                    if (childId != 0) {
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(layout2.getResources().getResourceName(childId)));
                    }
                    // Unlike layout1, the btn_link row is passed first and the btn_personal_info
                    // button second, so the fields initView reads from this binding hold different
                    // views than in layout1.
                    ButtonRowBinding layout2Binding = new ButtonRowBinding(layout2Link, personalInfoButton, (LinearLayout) layout2);

                    missingId = R.id.layout3;
                    View layout3 = ViewBindings.findChildViewById(root, R.id.layout3);
                    if (layout3 != null) {
                        // Among clickable children, layout3 needs only btn_link, and it is wrapped
                        // with DrabelioCallback rather than ButtonRowBinding.
                        LinearLayout layout3Link = (LinearLayout) ViewBindings.findChildViewById(layout3, R.id.btn_link);
                        if (layout3Link == null) {
                            childId = R.id.btn_link;
                        } else if ((TextView) ViewBindings.findChildViewById(layout3, R.id.lab_method1) == null) {
                            childId = R.id.lab_method1;
                        } else if (ViewBindings.findChildViewById(layout3, R.id.line1) == null) {
                            childId = R.id.line1;
                        } else if (ViewBindings.findChildViewById(layout3, R.id.line2) == null) {
                            childId = R.id.line2;
                        } else if ((TextView) ViewBindings.findChildViewById(layout3, R.id.tv_lab2) == null) {
                            childId = R.id.tv_lab2;
                        } else if ((TextView) ViewBindings.findChildViewById(layout3, R.id.tv_tips) == null) {
                            childId = R.id.tv_tips;
                        }
                        if (childId != 0) {
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(layout3.getResources().getResourceName(childId)));
                        }
                        DrabelioCallback layout3Binding = new DrabelioCallback(layout3Link, (LinearLayout) layout3);
                        LinearLayout rootLayout = (LinearLayout) root;
                        // The binding is assigned only after all checks pass, so a failed lookup
                        // throws before binding is set.
                        binding = new h_2(rootLayout, headerBinding, layout1Binding, layout2Binding, layout3Binding);
                        return rootLayout;
                    }
                }
            }
        }
        // Reached only when a top-level section is absent; missingId holds that section's ID at
        // that point.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * In every state, the header title is set and a RatingStateFinishListener with index 0 is
     * attached to a header view before the state branch runs.
     */
    @Override
    public final void initView(View view) {
        ((TextView) ((i0_2) binding.a).f_2).setText(R.string.title_credit_rating);
        ((RelativeLayout) ((i0_2) binding.a).b).setOnClickListener(new RatingStateFinishListener(this, 0));
        // Each branch hides the sections of the other states and shows its own, so only the
        // section for state 1, 2 or 3 remains visible.
        int state = this.state;
        // State 1 shows only the row held in binding.b, with RatingNavListener 0 on its button and
        // finish listener 1 on its left row. State 2 does the same with binding.c,
        // RatingNavListener 1 and finish listener 2. State 3 hides both rows and shows the
        // binding.d section with finish listener 3. In state 3 alone, the header image is shown
        // with the points icon and RatingNavListener 2.
        if (state == 1) {//提交kyc
            ((ImageView) ((i0_2) binding.a).c).setVisibility(View.GONE);
            ((ButtonRowBinding) binding.c).rightRow.setVisibility(View.GONE);
            ((LinearLayout) ((DrabelioCallback) binding.d).response).setVisibility(View.GONE);

            ((ButtonRowBinding) binding.b).rightRow.setVisibility(View.VISIBLE);
            ((ButtonRowBinding) binding.b).button.setOnClickListener(new RatingNavListener(0, view));
            ((ButtonRowBinding) binding.b).leftRow.setOnClickListener(new RatingStateFinishListener(this, 1));
        } else if (state == 2) {//资料输入
            ((ImageView) ((i0_2) binding.a).c).setVisibility(View.GONE);
            ((ButtonRowBinding) binding.b).rightRow.setVisibility(View.GONE);
            ((LinearLayout) ((DrabelioCallback) binding.d).response).setVisibility(View.GONE);

            ((ButtonRowBinding) binding.c).rightRow.setVisibility(View.VISIBLE);
            ((ButtonRowBinding) binding.c).button.setOnClickListener(new RatingNavListener(1, view));
            ((ButtonRowBinding) binding.c).leftRow.setOnClickListener(new RatingStateFinishListener(this, 2));
        } else if (state == 3) {
            ((ButtonRowBinding) binding.b).rightRow.setVisibility(View.GONE);
            ((ButtonRowBinding) binding.c).rightRow.setVisibility(View.GONE);
            ((LinearLayout) ((DrabelioCallback) binding.d).response).setVisibility(View.VISIBLE);
            ((LinearLayout) ((DrabelioCallback) binding.d).fragment).setOnClickListener(new RatingStateFinishListener(this, 3));

            ((ImageView) ((i0_2) binding.a).c).setVisibility(View.VISIBLE);
            ((ImageView) ((i0_2) binding.a).c).setImageResource(R.mipmap.ic_rating_points);
            ((ImageView) ((i0_2) binding.a).c).setOnClickListener(new RatingNavListener(2, view));
        }
    }

}
