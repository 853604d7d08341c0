package loginui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zallalio.ui.login.PwdLoginFragment;
import com.zallalio.wallet.R;

/**
 * Failures of the password login, posted to the UI thread. kind 0 tells that no account has the
 * email (PwdLoginCallback) and any other value shows the wrong-password tip (TaskHandler).
 */
public final class LoginFailureTask implements Runnable {
    public final int kind;
    public final PwdLoginFragment fragment;

    public LoginFailureTask(PwdLoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        PwdLoginFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.showToast(fragment.getString(R.string.tips_email_not_register));
                return;
            default:
                // The tip is hidden again by the password watcher on the next edit.
                ((EditText) fragment.binding.pwdInput).setText("");
                ((TextView) fragment.binding.tipsView).setText(R.string.error_pwd);
                ((TextView) fragment.binding.tipsView).setVisibility(View.VISIBLE);
                return;
        }
    }
}
