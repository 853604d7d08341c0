/*
 * Builds a JSON body that names the logged-in user's email as the account, with email as the
 * verify method and VERIFY as the business type. It then shows loading and asks AppApi to send a
 * verify code, passing the create info on to a TaskHandler tagged 8.
 */
package com.zallalio.ui.home.redbag.presenter;

import app.task2.TaskHandler;

import com.zallalio.Zallalio;
import com.zallalio.base.BasePresenter;
import com.zallalio.bean.rsp.RedbagCreateInfo;
import com.zallalio.net.AppApi;

import app.account.SecurityOperation;
import app.account.VerifyMethod;

import org.json.JSONObject;

import app.redbag.view.RedbagView;

public class RedbagWebviewPresenter extends BasePresenter<RedbagView> {
    public final void sendRedbagVerifyCode(RedbagCreateInfo redbagCreateInfo) {
        JSONObject params = new JSONObject();
        try {
            params.put("account", Zallalio.app().getUserInfo().getEmail());
            params.put("verifyCodeType", VerifyMethod.EMAIL.getValue());
            params.put("businessType", SecurityOperation.VERIFY.getValue());
        } catch (Exception e) {
            return;
        }
        ((RedbagView) getView()).showLoading();
        AppApi.instance.sendVerifyCode(params.toString(), new TaskHandler(this, redbagCreateInfo, 8));
    }
}
