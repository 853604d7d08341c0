/*
 * Asks the server to send a verification code for an account, choosing the business type from the
 * action and showing the view's loading state before the request goes out.
 */
package com.zallalio.ui.login.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.bean.req.SendVerifyCodeReq;
import com.zallalio.net.AppApi;
import com.zallalio.ui.login.LoginAldaVioFragment;

import app.account.AccountActionType;
import app.account.SecurityOperation;
import app.account.VerifyMethod;
import app.login.callback.LoginAldaVioCallback;
import app.util.ResultParser;

public class LoginAldaVioPresenter extends BasePresenter<LoginAldaVioFragment> {

    /**
     * 发送验证码
     */
    public final void sendVerifyCode(String email, AccountActionType type, VerifyMethod method) {
        SendVerifyCodeReq param = new SendVerifyCodeReq();
        param.setAccount(email);

        //业务类型
        if (type == AccountActionType.LOGIN) {
            param.setBusinessType(SecurityOperation.LOGIN.getValue());
        } else {
            param.setBusinessType(SecurityOperation.VERIFY.getValue());
        }
        // getValue is called on method directly, so it must not be null.
        param.setVerifyCodeType(method.getValue());
        getView().showLoading();
        AppApi.instance.sendVerifyCode(ResultParser.gson.toJson(param), new LoginAldaVioCallback(this, 0));
    }
}
