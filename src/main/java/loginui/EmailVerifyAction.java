package loginui;

import android.view.View;
import android.content.Intent;
import android.widget.TextView;

import com.common.widgets.VerifyCodeEditText;
import com.zallalio.ui.MainActivity;
import com.zallalio.ui.login.EmailVerifyFragment;
import com.zallalio.ui.login.presenter.EmailVerifyPresenter;
import com.zallalio.wallet.R;

/**
 * UI steps of the email code screen, posted by EmailVerifyCallback. kind 0 restarts the countdown
 * after a new code was sent, 1 logs in with the checked code, 2 shows the wrong-code error and any
 * other value opens the main screen after login.
 */
public final class EmailVerifyAction implements Runnable {
    public final int kind;
    public final EmailVerifyFragment fragment;

    public EmailVerifyAction(EmailVerifyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        EmailVerifyFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.startCountDown(true);
                ((TextView) fragment.binding.errorView).setVisibility(View.GONE);
                return;
            case 1: {
                String code = ((VerifyCodeEditText) fragment.binding.codeInput).getText().toString();
                fragment.showLoading();
                EmailVerifyPresenter.loginWithEmail((EmailVerifyPresenter) fragment.presenter, fragment.email, code);
                return;
            }
            case 2:
                // The input is emptied so the next attempt starts from a blank field.
                ((VerifyCodeEditText) fragment.binding.codeInput).setText("");
                ((TextView) fragment.binding.errorView).setVisibility(View.VISIBLE);
                ((TextView) fragment.binding.errorView).setText(R.string.error_verify_code);
                return;
            default: {
                // The login screens are closed, so back from the main screen leaves the app.
                fragment.startActivity(new Intent(fragment.activity, MainActivity.class));
                fragment.activity.finish();
                return;
            }
        }
    }
}
