/*
 * Phone verification step for the rating flow built on BankVerifyStep1Fragment: messages are shown
 * by posting a ResultUiTask with code 7 to the UI thread.
 */
package com.zallalio.ui.mine.rating;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.emoji2.text.ResultUiTask;

import com.zallalio.ui.mine.personal.BankVerifyStep1Fragment;
import com.zallalio.wallet.R;

/**
 * 审核 - 手机验证
 */
public class RatingPhoneFragment extends BankVerifyStep1Fragment {

    @Override
    public final void showMessage(String content, String pending_no) {
        runOnUiThread(new ResultUiTask(this, content, pending_no, 7));
    }

    @Override
    public final void initView(View rootView) {
        // Runs the base setup first, so the title set next is the last one written.
        super.initView(rootView);

        ((TextView) ((i0_2) binding.header).f_2).setText(R.string.title_verify_phone);
    }
}
