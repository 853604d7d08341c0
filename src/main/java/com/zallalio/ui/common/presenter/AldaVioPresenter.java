/*
 * Builds a verification-code request and sends it. The request holds the account, the chosen
 * verify method and a business type taken from the action type. The attached view's loading
 * indicator is shown first, and the answer comes back through an AldaVioCallback bound to this
 * presenter.
 */
package com.zallalio.ui.common.presenter;

import app.account.AccountActionType;
import app.account.SecurityOperation;
import app.account.VerifyMethod;

import com.zallalio.base.BasePresenter;
import com.zallalio.net.AppApi;
import com.zallalio.ui.common.AldaVioFragment;

import org.json.JSONObject;

import aldavio.AldaVioCallback;

public class AldaVioPresenter extends BasePresenter<AldaVioFragment> {

    public final void requestVerifyCode(String account, AccountActionType actionType, VerifyMethod verifyMethod) {
        JSONObject params = new JSONObject();
        try {
            params.put("account", account);
            params.put("verifyCodeType", verifyMethod.getValue());
            // ALTER_EMAIL and ALTER_PWD each map to their own operation; any other action type,
            // null included, falls back to VERIFY.
            if (actionType == AccountActionType.ALTER_EMAIL) {
                params.put("businessType", SecurityOperation.ALTER_EMAIL.getValue());
            } else if (actionType == AccountActionType.ALTER_PWD) {
                params.put("businessType", SecurityOperation.ALTER_PWD.getValue());
            } else {
                params.put("businessType", SecurityOperation.VERIFY.getValue());
            }
        } catch (Exception e) {
            // If filling the params throws, for example because verifyMethod is null, the call
            // ends quietly: no loading is shown and no request is sent.
            return;
        }

        // Loading goes up before the request, so it is already visible when the callback can fire.
        getView().showLoading();
        AppApi.instance.sendVerifyCode(params.toString(), new AldaVioCallback(this, 0));
    }
}
