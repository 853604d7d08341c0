/*
 * Click handler for the operation verification screen, whose action id selects the button
 * behaviour: 0 closes the fragment, 1 submits the typed code, 2 pastes clipboard text into the
 * code field, and any other id asks the server for a fresh code. The resend path reads the
 * operation type, account and verification method off the fragment, builds a JSON request and
 * hands the reply to an OperateVerifyCallback tied to the fragment's presenter.
 */
package app.listener2;

import android.text.TextUtils;
import android.view.View;

import app.account.AccountActionType;
import app.account.SecurityOperation;
import app.account.VerifyMethod;
import app.mine.callback.OperateVerifyCallback;
import app.util.AppUtils;
import app.util.ResultParser;

import com.common.widgets.VerifyCodeEditText;
import com.zallalio.net.AppApi;
import com.zallalio.ui.mine.OperateVerifyFragment;
import com.zallalio.ui.mine.presenter.OperateVerifyPresenter;

import java.util.HashMap;

public final class OperateVerifyClickListener implements View.OnClickListener {
    public final int actionId;
    public final OperateVerifyFragment fragment;

    public OperateVerifyClickListener(OperateVerifyFragment operateVerifyFragment, int i) {
        this.actionId = i;
        this.fragment = operateVerifyFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.fragment.finish();
                return;
            case 1: {
                OperateVerifyFragment operateVerifyFragment = this.fragment;
                // An empty code field makes the click do nothing, so submitVerifyCode only ever
                // receives non-empty text from here.
                if (!TextUtils.isEmpty(((VerifyCodeEditText) operateVerifyFragment.binding.etVerifyCode).getText())) {
                    operateVerifyFragment.submitVerifyCode(((VerifyCodeEditText) operateVerifyFragment.binding.etVerifyCode).getText().toString());
                    return;
                }
                return;
            }
            case 2: {
                // Paste the code from the clipboard
                OperateVerifyFragment operateVerifyFragment = this.fragment;
                ((VerifyCodeEditText) operateVerifyFragment.binding.etVerifyCode).setText(AppUtils.getClipboardText(operateVerifyFragment.requireContext()));
                return;
            }
            default: {
                // Request a new verification code
                OperateVerifyFragment operateVerifyFragment = this.fragment;
                OperateVerifyPresenter operateVerifyPresenter = (OperateVerifyPresenter) operateVerifyFragment.presenter;
                AccountActionType accountActionType = operateVerifyFragment.operateType;
                String account = operateVerifyFragment.account;
                VerifyMethod verifyMethod = operateVerifyFragment.verifyCodeType;
                operateVerifyPresenter.getClass();
                // The request body is a map with keys account, verifyCodeType and businessType,
                // serialised to JSON by the shared ResultParser Gson instance.
                HashMap hashMap = new HashMap();
                hashMap.put("account", account);
                hashMap.put("verifyCodeType", verifyMethod.getValue());
                // Only the email-change flow sends the ALTER_EMAIL business type; every other
                // operation type is sent as VERIFY.
                if (accountActionType == AccountActionType.ALTER_EMAIL) {
                    hashMap.put("businessType", SecurityOperation.ALTER_EMAIL.getValue());
                } else {
                    hashMap.put("businessType", SecurityOperation.VERIFY.getValue());
                }
                ((OperateVerifyFragment) operateVerifyPresenter.getView()).showLoading();
                AppApi.instance.sendVerifyCode(ResultParser.gson.toJson(hashMap), new OperateVerifyCallback(operateVerifyPresenter, 1));
                return;
            }
        }
    }
}
