package loginui;

import android.content.Intent;
import android.widget.TextView;

import app.util.AppUtils;

import com.zallalio.ui.MainActivity;
import com.zallalio.ui.login.LoginAldaVioFragment;
import com.zallalio.wallet.R;

/**
 * UI steps of the login security check, posted by LoginAldaVioCallback. kind 0 returns to the
 * password login after the password was reset, 1 starts the countdown after a code was sent and
 * any other value opens the main screen after login.
 */
public final class SecVerifyAction implements Runnable {
    public final int kind;
    public final LoginAldaVioFragment fragment;

    public SecVerifyAction(LoginAldaVioFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LoginAldaVioFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The reset and verify screens are popped; the password login stays.
                fragment.navController.popBackStack(R.id.pwdLoginFragment, false);
                return;
            case 1:
                ((TextView) fragment.binding.f).setText(fragment.getString(R.string.str_code_tips, AppUtils.maskEmail(fragment.account)));
                fragment.countDownTimer.start();
                return;
            default:
                fragment.startActivity(new Intent(fragment.activity, MainActivity.class));
                fragment.activity.finish();
                return;
        }
    }
}
