/*
 * Requests an email verification code from the transfer screen. It builds a JSON body from the
 * user's email, the EMAIL verify method and the VERIFY business type, shows loading, and then
 * sends it. The result goes to AldaVioCallback mode 0.
 */
package com.zallalio.ui.home.presenter;

import com.zallalio.Zallalio;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.transfer.TransferAldaVioFragment;

import app.task2.AldaVioCallback;

import org.json.JSONObject;

import app.account.SecurityOperation;
import app.account.VerifyMethod;

public class TransferAldaVioPresenter extends BasePresenter<TransferAldaVioFragment> {

    // 发送验证码
    public final void sendVerifyCode() {
        JSONObject params = new JSONObject();
        // Any exception while building the body, including one from reading the user's email,
        // returns silently before loading is shown, so the view never gets a loading dialog it
        // would have to close.
        try {
            params.put("account", Zallalio.app().getUserInfo().getEmail());
            params.put("verifyCodeType", VerifyMethod.EMAIL.getValue());
            params.put("businessType", SecurityOperation.VERIFY.getValue());
        } catch (Exception ignore) {
            return;
        }
        // 显示加载动画
        ((BaseView) getView()).showLoading();
        // 发送验证码
        AppApi.instance.sendVerifyCode(params.toString(), new AldaVioCallback(this, 0));
    }
}
