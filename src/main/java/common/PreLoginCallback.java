package common;

import com.zallalio.base.BasePresenter;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.login.EmailVerifyFragment;
import com.zallalio.ui.login.presenter.EmailVerifyPresenter;

/**
 * Answers the pre-login check of the email code login (kind 23): once the account passes it, the
 * login itself is sent with the captured account and code. Nothing reaches the view after the
 * presenter is destroyed. kind and flag are taken as the caller passes them; this is the only
 * branch they select.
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
            // EmailVerifyCallback mode 2 stores the token and loads the user info.
            EmailVerifyPresenter.loginWithEmail((EmailVerifyPresenter) this.presenter, this.account, this.code);
        } else {
            ((EmailVerifyFragment) this.presenter.getView()).onRequestFailure(result.getMsg());
        }
    }
}
