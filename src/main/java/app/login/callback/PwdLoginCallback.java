/*
 * Handles the replies of a password login screen in two modes, each ignored once the presenter is
 * destroyed. Mode 0 passes the returned UserInfo to a DispatchTask with code 29. It also singles
 * out the USER_EXIST_NULL result code with a LoginFailureTask. The default mode chooses a
 * verification method from the returned UserInfo and dispatches it with code 28. All view work
 * runs through the fragment's runOnUiThread.
 */
package app.login.callback;

import app.account.ResultCode;
import app.account.VerifyMethod;

import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.login.PwdLoginFragment;
import com.zallalio.ui.login.presenter.PwdLoginPresenter;

import loginui.LoginFailureTask;

import app.task.DispatchTask;

import app.util.AppUtils;

public final class PwdLoginCallback implements ResultCallback {
    // Selects which request this callback answers
    public final int mode;
    /**
     * Gives each reply its destroyed flag and the view, cast to PwdLoginFragment.
     */
    public final PwdLoginPresenter presenter;

    public PwdLoginCallback(PwdLoginPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void onError(String message) {
        PwdLoginPresenter presenter;
        switch (this.mode) {
            case 0:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    ((PwdLoginFragment) presenter.getView()).networkError();
                    return;
                }
                break;
            default:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    ((PwdLoginFragment) presenter.getView()).networkError();
                    return;
                }
        }

    }

    @Override
    public final void onResult(Result result) {
        PwdLoginPresenter presenter;
        PwdLoginFragment fragment;
        String msg;
        boolean success;
        switch (this.mode) {
            // Success closes loading and dispatches task 29 carrying the UserInfo from the result.
            case 0:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    success = AppUtils.isSuccess(result);
                    if (success) {
                        fragment = (PwdLoginFragment) presenter.getView();
                        UserInfo data = (UserInfo) result.getData();
                        fragment.closeLoading();
                        fragment.runOnUiThread(new DispatchTask(29, fragment, data));
                    } else if (result.getCode() == ResultCode.USER_EXIST_NULL.getCode()) {
                        fragment = (PwdLoginFragment) presenter.getView();
                        fragment.closeLoading();
                        fragment.runOnUiThread(new LoginFailureTask(fragment, 0));
                    } else {
                        fragment = (PwdLoginFragment) presenter.getView();
                        msg = result.getMsg();
                        fragment.onRequestFailure(msg);
                    }
                }
                break;
            // Reached for any mode other than 0. Success always dispatches task 28 carrying one
            // VerifyMethod.
            default:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    success = AppUtils.isSuccess(result);
                    if (success) {
                        // A true 2FA-binding flag on the returned UserInfo selects FA2, and
                        // otherwise EMAIL is chosen. For example, false leads to EMAIL and then
                        // task 28.
                        if (((UserInfo) result.getData()).isBindGoogle2fa()) {
                            fragment = (PwdLoginFragment) presenter.getView();
                            VerifyMethod method = VerifyMethod.FA2;
                            fragment.closeLoading();
                            fragment.runOnUiThread(new DispatchTask(28, fragment, method));
                        } else {
                            fragment = (PwdLoginFragment) presenter.getView();
                            VerifyMethod method = VerifyMethod.EMAIL;
                            fragment.closeLoading();
                            fragment.runOnUiThread(new DispatchTask(28, fragment, method));
                        }
                    } else {
                        fragment = (PwdLoginFragment) presenter.getView();
                        msg = result.getMsg();
                        fragment.onRequestFailure(msg);
                    }
                }
        }

    }
}
