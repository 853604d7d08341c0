/*
 * Shows the final screen of bank verification. createView binds the button and the header, and
 * checks three more views that it does not keep. initView logs a page event and sets the header
 * title. It gives the header back view and the button indexed click listeners, and registers a
 * back-press callback on the activity.
 */
package com.zallalio.ui.mine.personal;

import androidx.viewbinding.ViewBindings;
import app.task2.TaskHandler;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.fragment.app.BankStep3BackCallback;

import com.zallalio.base.BaseFragment;
import com.zallalio.wallet.R;

public class BankVerifyStep3Fragment extends BaseFragment {

    public TaskHandler binding;
    @Override
    public final void initData() {

    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_bank_verify_step3, null, false);
        int i = R.id.btn;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn);
        if (button != null) {
            i = R.id.header;
            View header = ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                i0_2 btnBack = i0_2.b(header);
                i = R.id.img_state;
                // The state image and the two text views are only checked for presence and are not
                // kept. A missing one still aborts creation, with its ID in the exception.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.img_state)) != null) {
                    i = R.id.tv_state;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_state)) != null) {
                        i = R.id.tv_tips;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_tips)) != null) {
                            binding = new TaskHandler((LinearLayout) view, button, btnBack, 29);
                            return view;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void initView(View view) {
        com.bumptech.glide.EventLog.event("bank_done_pageexp");

        ((TextView) ((i0_2) binding.secondary).f_2).setText(R.string.title_bank_verify);
        ((RelativeLayout) ((i0_2) binding.secondary).b).setOnClickListener(new BankVerifyStep3ClickListener(this,0));
        ((Button) binding.primary).setOnClickListener(new BankVerifyStep3ClickListener(this,1));
        // The callback is tied to the view lifecycle owner, so the dispatcher removes it when this
        // fragment's view is destroyed. It is not left active on the activity after that.
        activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BankStep3BackCallback(this));
    }
}
