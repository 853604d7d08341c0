/*
 * Logs in with an email address and a code sent to it, sending the request as JSON through AppApi
 * and passing the reply to an EmailVerifyCallback.
 */
package com.zallalio.ui.login.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.bean.req.LoginReq;
import com.zallalio.net.AppApi;
import com.zallalio.ui.login.EmailVerifyFragment;

import app.account.BindMethod;
import app.account.VerifyMethod;
import app.login.callback.EmailVerifyCallback;
import app.util.ResultParser;

public class EmailVerifyPresenter extends BasePresenter<EmailVerifyFragment> {

    /**
     * Static, so the presenter is passed in explicitly and handed to the callback with mode 2;
     * account type and code type are both EMAIL, and ext info is an empty string.
     */
    public static void loginWithEmail(EmailVerifyPresenter presenter, String email, String code) {
        LoginReq param = new LoginReq();
        param.setAccount(email);
        param.setAccountType(BindMethod.EMAIL.getValue());
        param.setVerifyCodeType(VerifyMethod.EMAIL.getValue());
        param.setVerifyCode(code);
        param.setExtInfo("");

        AppApi.instance.login(ResultParser.gson.toJson(param), new EmailVerifyCallback(presenter, 2));
    }
}
