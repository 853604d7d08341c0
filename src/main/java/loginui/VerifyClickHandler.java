package loginui;

import android.os.Bundle;
import android.view.View;

import app.account.SecurityOperation;
import app.account.VerifyMethod;
import app.login.callback.EmailVerifyCallback;
import app.util.AppUtils;
import app.util.ResultParser;

import com.common.widgets.VerifyCodeEditText;
import com.zallalio.net.AppApi;
import com.zallalio.ui.login.EmailVerifyFragment;
import com.zallalio.ui.login.presenter.EmailVerifyPresenter;
import com.zallalio.wallet.R;

import java.util.HashMap;

/**
 * Buttons of the email code screen. kind 0 closes the screen, 1 sends a new code, 2 logs in with
 * the typed code and any other value switches to the password login for the same email.
 */
public final class VerifyClickHandler implements View.OnClickListener {
    public final int kind;
    public final EmailVerifyFragment fragment;

    public VerifyClickHandler(EmailVerifyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EmailVerifyFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.finish();
                return;
            case 1: {
                // The same login code request as on the email screen; EmailVerifyCallback mode 0
                // restarts the countdown when it succeeds.
                EmailVerifyPresenter presenter = (EmailVerifyPresenter) fragment.presenter;
                HashMap<String, String> map = new HashMap<>();
                map.put("account", fragment.email);
                map.put("verifyCodeType", VerifyMethod.EMAIL.getValue());
                map.put("businessType", SecurityOperation.LOGIN.getValue());
                fragment.showLoading();
                AppApi.instance.sendVerifyCode(ResultParser.gson.toJson(map), new EmailVerifyCallback(presenter, 0));
                return;
            }
            case 2:
                fragment.loginWithCode(((VerifyCodeEditText) fragment.binding.codeInput).getText().toString());
                return;
            default: {
                Bundle bundle = new Bundle();
                bundle.putString("email", fragment.email);
                AppUtils.navigateDefault(fragment.navController, R.id.pwdLoginFragment, bundle);
                return;
            }
        }
    }
}
