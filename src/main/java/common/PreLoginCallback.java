package common;

import app.account.SecurityOperation;
import app.account.VerifyMethod;
import app.login.callback.EmailVerifyCallback;
import app.util.ResultParser;

import com.zallalio.base.BasePresenter;
import com.zallalio.bean.req.CheckVerifyCodeReq;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.login.EmailVerifyFragment;
import com.zallalio.ui.login.presenter.EmailVerifyPresenter;

/**
 * Answers the pre-login check of the email code login (kind 23): once the account passes it, the
 * captured code is checked, and EmailVerifyCallback mode 1 logs in or shows the wrong-code error.
 * Nothing reaches the view after the presenter is destroyed. kind and flag are taken as the caller
 * passes them; this is the only branch they select.
 */
public final class PreLoginCallback implements ResultCallback {
    public final BasePresenter presenter;
    public final String account;
    public final String code;

    public PreLoginCallback(BasePresenter presenter, String account, String code, int kind, boolean flag) {
        this.presenter = presenter;
        this.account = account;
        this.code = code;
    }

    @Override
    public final void onError(String message) {
        if (!this.presenter.destroyed) {
            ((EmailVerifyFragment) this.presenter.getView()).networkError();
        }
    }

    @Override
    public final void onResult(Result result) {
        if (this.presenter.destroyed) {
            return;
        }
        if (result.getCode() == 0) {
            CheckVerifyCodeReq req = new CheckVerifyCodeReq();
            req.setAccount(this.account);
            req.setVerifyCodeType(VerifyMethod.EMAIL.getValue());
            req.setBusinessType(SecurityOperation.LOGIN.getValue());
            req.setVerifyCode(this.code);
            AppApi.instance.checkVerifyCode(ResultParser.gson.toJson(req), new EmailVerifyCallback((EmailVerifyPresenter) this.presenter, 1));
        } else {
            ((EmailVerifyFragment) this.presenter.getView()).onRequestFailure(result.getMsg());
        }
    }
}
