/*
 * Reacts on the UI to the outcomes of an account verification step shown by OperateVerifyFragment,
 * one Runnable instance per outcome. The integer passed at construction selects the branch: a
 * finished change, a code that was sent, a rejected code, or a completed operation. Each branch
 * reads fields of the fragment such as its binding, account, operation type and navigation
 * controller only when run() executes. Success branches show a toast and pop the back stack to a
 * security screen; the code-sent and wrong-code branches only update views on the current screen.
 */
package app.listener2;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.bumptech.glide.d_2;
import com.common.widgets.VerifyCodeEditText;
import com.zallalio.Zallalio;
import com.zallalio.ui.mine.OperateVerifyFragment;
import com.zallalio.wallet.R;

import app.account.AccountActionType;
import app.account.VerifyMethod;
import app.util.AppUtils;

/**
 * Holds nothing but the branch selector and the fragment, so the fragment's state at the moment
 * run() is called decides what is shown.
 */
public final class OperateVerifyRunnable implements Runnable {
    public final int actionId;
    public final OperateVerifyFragment fragment;

    public OperateVerifyRunnable(OperateVerifyFragment operateVerifyFragment, int i) {
        this.actionId = i;
        this.fragment = operateVerifyFragment;
    }

    @Override
    public final void run() {
        OperateVerifyFragment operateVerifyFragment = this.fragment;
        // Ids 0, 1 and 2 have their own cases, and every other value falls through to the default
        // branch.
        switch (this.actionId) {
            case 0: {
                operateVerifyFragment.showToast(operateVerifyFragment.getString(R.string.tips_alter_success));
                NavController navController = operateVerifyFragment.navController;
                NavOptions.Builder navOptions = AppUtils.NAV_OPTIONS;
                // With inclusive set to false, accountSecFragment stays on the stack as the new
                // top, so the user lands back on it rather than before it.
                navController.popBackStack(R.id.accountSecFragment, false);
                return;
            }
            case 1:
                // Code sent: show the hint and start the countdown
                if (operateVerifyFragment.verifyCodeType == VerifyMethod.EMAIL) {
                    ((TextView) operateVerifyFragment.binding.tvTips).setText(operateVerifyFragment.getString(R.string.str_code_tips, new Object[]{AppUtils.maskEmail(operateVerifyFragment.account)}));
                } else {
                    ((TextView) operateVerifyFragment.binding.tvTips).setText(operateVerifyFragment.getString(R.string.str_2fa_tips));
                }
                // After the success toast, the countdown starts and the error view is set to GONE,
                // clearing any error left from an earlier wrong code.
                operateVerifyFragment.showToast(operateVerifyFragment.activity.getString(R.string.tips_send_code_success));
                operateVerifyFragment.countDownTimer.start();
                ((TextView) operateVerifyFragment.binding.tvError).setVisibility(View.GONE);
                return;
            case 2:
                // Wrong code: clear the input and show the error
                ((VerifyCodeEditText) operateVerifyFragment.binding.etVerifyCode).setText("");
                ((TextView) operateVerifyFragment.binding.tvError).setVisibility(View.VISIBLE);
                ((TextView) operateVerifyFragment.binding.tvError).setText(R.string.error_verify_code);
                // The error text is shaken after it has been made visible and filled, so the shake
                // plays on the new message.
                d_2.shake((TextView) operateVerifyFragment.binding.tvError);
                return;
            default:
                // Only BIND_GOOGLE updates user data here; any other operation type gets the same
                // toast and destination as case 0.
                if (operateVerifyFragment.operateType == AccountActionType.BIND_GOOGLE) {
                    // The flag is set on the object returned by getUserInfo(), and that same
                    // object is then passed to updateUserInfo, so the stored user info carries the
                    // new binding.
                    Zallalio.app().getUserInfo().setBindGoogle2fa(true);
                    Zallalio.app().updateUserInfo(Zallalio.app().getUserInfo());
                    operateVerifyFragment.showToast(operateVerifyFragment.getString(R.string.tips_add_success));
                    // bindType picks the exit: 1 finishes the whole activity, 2 returns to
                    // withdrawalSecSetFragment, and any other value, including 0, returns to
                    // accountSecFragment.
                    int bindType = operateVerifyFragment.bindType;
                    if (bindType == 1) {
                        operateVerifyFragment.activity.finish();
                        return;
                    } else if (bindType == 2) {
                        NavController navController = operateVerifyFragment.navController;
                        NavOptions.Builder navOptions = AppUtils.NAV_OPTIONS;
                        navController.popBackStack(R.id.withdrawalSecSetFragment, false);
                        return;
                    } else {
                        NavController navController = operateVerifyFragment.navController;
                        NavOptions.Builder navOptions = AppUtils.NAV_OPTIONS;
                        navController.popBackStack(R.id.accountSecFragment, false);
                        return;
                    }
                } else {
                    operateVerifyFragment.showToast(operateVerifyFragment.getString(R.string.tips_alter_success));
                    NavController navController = operateVerifyFragment.navController;
                    NavOptions.Builder navOptions = AppUtils.NAV_OPTIONS;
                    navController.popBackStack(R.id.accountSecFragment, false);
                    return;
                }
        }
    }
}
