package loginui;

import android.view.View;

import app.util.AppUtils;

import com.common.widgets.VerifyCodeEditText;
import com.zallalio.ui.login.LoginAldaVioFragment;
import com.zallalio.ui.login.presenter.LoginAldaVioPresenter;

/**
 * Buttons of the login security check. kind 0 closes the screen, 1 submits the code, 2 pastes a
 * code from the clipboard (FA2) and any other value requests a new code.
 */
public final class SecVerifyClickHandler implements View.OnClickListener {
    public final int kind;
    public final LoginAldaVioFragment fragment;

    public SecVerifyClickHandler(LoginAldaVioFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LoginAldaVioFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.finish();
                return;
            case 1:
                fragment.submit();
                return;
            case 2:
                ((VerifyCodeEditText) fragment.binding.c).setText(AppUtils.getClipboardText(fragment.requireContext()));
                return;
            default:
                ((LoginAldaVioPresenter) fragment.presenter).sendVerifyCode(fragment.account, fragment.operateType, fragment.verifyCodeType);
                return;
        }
    }
}
