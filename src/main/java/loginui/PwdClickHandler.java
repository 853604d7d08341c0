package loginui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.account.SecurityOperation;
import app.account.VerifyMethod;
import app.login.callback.PwdLoginCallback;
import app.task2.TaskHandler;
import app.util.AppUtils;
import app.util.ResultParser;

import com.zallalio.bean.req.CheckVerifyCodeReq;
import com.zallalio.net.AppApi;
import com.zallalio.ui.login.PwdLoginFragment;
import com.zallalio.ui.login.presenter.PwdLoginPresenter;
import com.zallalio.wallet.R;

import encoding.KeyboardHelper;

import java.util.HashMap;

/**
 * Buttons of the password login. kind 0 and 7 go back (7 to the code login the screen came from),
 * 3 checks the password, 4 starts the password reset, 5 and 8 clear the password and any other
 * value shows or hides it.
 */
public final class PwdClickHandler implements View.OnClickListener {
    public final int kind;
    public final PwdLoginFragment fragment;

    public PwdClickHandler(PwdLoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PwdLoginFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
            case 7:
                fragment.finish();
                return;
            case 3: {
                String pwd = ((EditText) fragment.binding.pwdInput).getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    return;
                }
                KeyboardHelper.getInstance().hideKeyboard(fragment.activity, (EditText) fragment.binding.pwdInput);
                // The password is checked as a "password" verify code, sent as its SHA-256 hex
                // digest like every stored password. TaskHandler kind 16 then loads the account for
                // the second factor.
                CheckVerifyCodeReq req = new CheckVerifyCodeReq();
                req.setAccount(fragment.email);
                req.setVerifyCodeType(VerifyMethod.PASSWORD.getValue());
                req.setBusinessType(SecurityOperation.LOGIN.getValue());
                req.setVerifyCode(AppUtils.sha256Hex(pwd));
                fragment.showLoading();
                AppApi.instance.checkVerifyCode(ResultParser.gson.toJson(req), new TaskHandler(16, fragment.email, (PwdLoginPresenter) fragment.presenter));
                return;
            }
            case 4: {
                // PwdLoginCallback mode 0 opens the reset screen with the account's 2FA state.
                HashMap<String, String> map = new HashMap<>();
                map.put("account", fragment.email);
                fragment.showLoading();
                AppApi.instance.preLogin(ResultParser.gson.toJson(map), new PwdLoginCallback((PwdLoginPresenter) fragment.presenter, 0));
                return;
            }
            case 5:
            case 8:
                ((EditText) fragment.binding.pwdInput).setText("");
                return;
            default: {
                // 144: visible password, 129: hidden text password
                EditText input = (EditText) fragment.binding.pwdInput;
                if (input.getInputType() == 144) {
                    input.setInputType(129);
                    ((ImageView) fragment.binding.eyeView).setImageResource(R.drawable.ic_eye_closed);
                } else {
                    input.setInputType(144);
                    ((ImageView) fragment.binding.eyeView).setImageResource(R.drawable.ic_eye_open);
                }
                input.setSelection(input.length());
                return;
            }
        }
    }
}
