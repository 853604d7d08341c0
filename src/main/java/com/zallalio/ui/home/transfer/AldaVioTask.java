/*
 * Runs one of two follow-up steps for TransferAldaVioFragment: code 0 starts a
 * VerifyCountDownTimer on binding.first, and any other code navigates to the transfer result
 * screen.
 */
package com.zallalio.ui.home.transfer;

import android.os.Bundle;
import android.widget.TextView;

import com.common.widgets.VerifyCountDownTimer;
import com.zallalio.wallet.R;
import app.util.AppUtils;

public final class AldaVioTask implements Runnable {

    public final int action;
    public final TransferAldaVioFragment fragment;

    public AldaVioTask(TransferAldaVioFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            // 开始倒计时
            case 0:
                // binding.first is the btn_get_verify_code view passed first to the binding in
                // createView.
                new VerifyCountDownTimer(fragment.activity, (TextView) fragment.binding.first).start();
                break;
            default: {
                Bundle bundle = new Bundle();
                // sendResultFlag is read when the task runs, so it must already hold the outcome
                // that should reach the result screen as "type".
                bundle.putBoolean("type", fragment.sendResultFlag);
                AppUtils.navigateDefault(fragment.navController, R.id.action_transferAldaVioFragment_to_transferResultFragment, bundle);
                break;
            }
        }
    }
}
