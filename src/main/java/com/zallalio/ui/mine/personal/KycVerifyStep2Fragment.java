/*
 * Shows the result of identity verification from an integer state passed in the arguments.
 * createView binds the button, the header, the state image and two text views. initView sets the
 * title and a back listener, then fills the text, image and button action for state 1, 2 or 3.
 * Only state 2 also sends a local broadcast.
 */
package com.zallalio.ui.mine.personal;

import androidx.viewbinding.ViewBindings;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.zallalio.base.BaseFragment;
import com.zallalio.wallet.R;

public class KycVerifyStep2Fragment extends BaseFragment {
    public i0_2 binding;
    public int state;
    @Override
    public final void initData() {
        // Arguments must be set or this call throws. A missing "data" key gives 0, which matches
        // none of the branches in initView.
        state = getArguments().getInt("data", 0);
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_kyc_verify_step2, null, false);
        int i = R.id.btn;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn);
        if (button != null) {
            i = R.id.header;
            View header = ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                i0_2 btnBack = i0_2.b(header);
                i = R.id.img_state;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_state);
                if (imageView != null) {
                    i = R.id.tv_state;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                    if (textView != null) {
                        i = R.id.tv_tips;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tips);
                        if (textView2 != null) {
                            // Tag 8 is passed with the root, the button, the header and the three
                            // state views.
                            binding = new i0_2((LinearLayout) view, button, btnBack, imageView, textView, textView2, 8);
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
        com.bumptech.glide.EventLog.event("ID_done_pageexp");
        ((TextView) ((i0_2) binding.c).f_2).setText(R.string.title_certificate_verify);
        ((RelativeLayout) ((i0_2) binding.c).b).setOnClickListener(new FinishClickListener(this,0));
        // State 1 shows the in-progress texts, state 3 the failure texts with a re-verify button,
        // and state 2 the success texts. Each branch gives the button a different listener index.
        // Any other value leaves the layout's default texts and image, and no button listener.
        if (state == 1) {
            ((TextView) binding.f_2).setText(R.string.tips_kyc_procing);
            ((TextView) binding.e).setText(R.string.state_proc);
            ((ImageView) binding.d).setImageResource(R.mipmap.ic_state_proc);
            ((Button) binding.b).setText(R.string.btn_i_known);
            ((Button) binding.b).setOnClickListener(new FinishClickListener(this,1));
        }else if(state == 3){
            ((TextView) binding.f_2).setText(R.string.tips_kyc_fail);
            ((TextView) binding.e).setText(R.string.lab_id_verify_fail);
            ((ImageView) binding.d).setImageResource(R.mipmap.ic_state_fail);
            ((Button) binding.b).setText(R.string.btn_re_verify);
            ((Button) binding.b).setOnClickListener(new FinishClickListener(this,2));
        }else if(state == 2){
            // Sent each time the success view is initialized, so recreating the view sends the
            // "com.zallalio.update.account" broadcast again.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.zallalio.update.account"));
            ((TextView) binding.f_2).setText(R.string.tips_kyc_pass_iban);
            ((TextView) binding.e).setText(R.string.lab_id_verify_succ);
            ((ImageView) binding.d).setImageResource(R.mipmap.ic_state_succ);
            ((Button) binding.b).setText(R.string.btn_i_known);
            ((Button) binding.b).setOnClickListener(new FinishClickListener(this,3));
        }
    }
}
