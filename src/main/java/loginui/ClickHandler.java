package loginui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.account.SecurityOperation;
import app.account.VerifyMethod;
import app.task2.TaskHandler;
import app.util.ResultParser;

import com.zallalio.net.AppApi;
import com.zallalio.ui.login.EmailLoginFragment;
import com.zallalio.ui.login.presenter.EmailLoginPresenter;
import com.zallalio.wallet.R;

import encoding.KeyboardHelper;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Buttons of the email screen. kind 0 closes the screen, 1 clears the email and any other value
 * sends a login code to the typed email.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final EmailLoginFragment fragment;

    public ClickHandler(EmailLoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EmailLoginFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.finish();
                return;
            case 1:
                ((EditText) fragment.binding.c).setText("");
                return;
            default: {
                String email = ((EditText) fragment.binding.c).getText().toString().trim();
                // The button is enabled for any text with "@", so the full address format is
                // checked here before a code is requested.
                if (TextUtils.isEmpty(email) || !Pattern.matches("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$", email)) {
                    fragment.showToast(fragment.getString(R.string.tips_input_right_email));
                    return;
                }
                KeyboardHelper.getInstance().hideKeyboard(fragment.activity, (EditText) fragment.binding.c);
                EmailLoginPresenter presenter = (EmailLoginPresenter) fragment.presenter;
                HashMap<String, String> map = new HashMap<>();
                map.put("account", email);
                map.put("verifyCodeType", VerifyMethod.EMAIL.getValue());
                map.put("businessType", SecurityOperation.LOGIN.getValue());
                fragment.showLoading();
                // TaskHandler kind 15 opens the code screen with this email once the code is sent.
                AppApi.instance.sendVerifyCode(ResultParser.gson.toJson(map), new TaskHandler(15, email, presenter));
                return;
            }
        }
    }
}
