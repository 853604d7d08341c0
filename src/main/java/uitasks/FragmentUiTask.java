package uitasks;

import android.view.View;
import android.widget.TextView;

import app.account.VerifyMethod;
import app.task.DispatchTask;
import app.util.AppUtils;

import com.common.widgets.VerifyCodeEditText;
import com.zallalio.ui.common.AldaVioFragment;
import com.zallalio.wallet.R;

/**
 * UI steps of the security check, posted by AldaVioCallback. kind 1 passes the checked code on, 3
 * starts the countdown after a code was sent, and any other value shows the wrong-code error.
 */
public final class FragmentUiTask implements Runnable {
    public final int kind;
    public final AldaVioFragment fragment;

    public FragmentUiTask(AldaVioFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        AldaVioFragment fragment = this.fragment;
        switch (this.kind) {
            case 1: {
                // DispatchTask kind 3 opens the next step of the action type with this code.
                String code = ((VerifyCodeEditText) fragment.binding.codeInput).getText().toString();
                new DispatchTask(3, fragment, code).run();
                return;
            }
            case 3:
                if (fragment.verifyMethod == VerifyMethod.EMAIL) {
                    ((TextView) fragment.binding.tipsText).setText(fragment.getString(R.string.str_code_tips, AppUtils.maskEmail(fragment.account)));
                }
                fragment.showToast(fragment.getString(R.string.tips_send_code_success));
                fragment.countDownTimer.start();
                ((TextView) fragment.binding.errorText).setVisibility(View.GONE);
                return;
            default:
                // The input is emptied so the next attempt starts from a blank field.
                ((VerifyCodeEditText) fragment.binding.codeInput).setText("");
                ((TextView) fragment.binding.errorText).setVisibility(View.VISIBLE);
                ((TextView) fragment.binding.errorText).setText(R.string.error_verify_code);
                return;
        }
    }
}
