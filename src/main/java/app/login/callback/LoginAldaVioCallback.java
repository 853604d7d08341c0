/*
 * Handles the network replies of a second-step verification screen, one instance per request, with
 * mode selecting the branch. Each branch does nothing once the presenter is destroyed. Modes 0 and
 * 1 test success with AppUtils.isSuccess, while modes 2 and 3 compare the code with 0. On success,
 * mode 2 stores the encoded token and calls getUserInfo with a new mode-3 instance. That instance
 * saves the returned user info and runs SecVerifyAction 2 on the UI thread.
 */
package app.login.callback;

import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.LoginRsp;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.login.LoginAldaVioFragment;
import com.zallalio.ui.login.presenter.LoginAldaVioPresenter;
import com.zallalio.wallet.R;

import helper.ActivityUtil;
import common.AppInfo;

import loginui.SecVerifyAction;

import app.util.AppUtils;
import app.util.UserPreferences;

public final class LoginAldaVioCallback implements ResultCallback {
    // Selects which request this callback answers
    public final int mode;
    /**
     * Supplies the destroyed flag and the view, cast to LoginAldaVioFragment in every branch.
     */
    public final LoginAldaVioPresenter presenter;

    /**
     * Mode 0, 1 or 2 picks a dedicated branch, and any other value, such as the 3 used for
     * chaining, picks default.
     */
    public LoginAldaVioCallback(LoginAldaVioPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void onError(String message) {
        LoginAldaVioPresenter presenter;
        switch (this.mode) {
            case 0:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    ((LoginAldaVioFragment) presenter.getView()).networkError();
                    return;
                }
                break;
            case 1:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    ((LoginAldaVioFragment) presenter.getView()).networkError();
                    return;
                }
                break;
            case 2:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    ((LoginAldaVioFragment) presenter.getView()).networkError();
                    return;
                }
                break;
            default:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    ((LoginAldaVioFragment) presenter.getView()).networkError();
                    return;
                }
        }

    }

    @Override
    public final void onResult(Result result) {
        LoginAldaVioPresenter presenter;
        LoginAldaVioFragment fragment;
        String msg;
        boolean success;
        switch (this.mode) {
            // Send-code reply: success closes loading, toasts and runs action 1. Failure hands the
            // server message to onRequestFailure without closing loading here.
            case 0:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    success = AppUtils.isSuccess(result);
                    if (success) {
                        fragment = (LoginAldaVioFragment) presenter.getView();
                        fragment.closeLoading();
                        fragment.showToast(fragment.activity.getString(R.string.tips_send_code_success));
                        fragment.runOnUiThread(new SecVerifyAction(fragment, 1));
                    } else {
                        fragment = (LoginAldaVioFragment) presenter.getView();
                        msg = result.getMsg();
                        fragment.onRequestFailure(msg);
                    }
                }
                break;
            // Settings reply: success closes loading, toasts the set-success text and runs action
            // 0. Failure is handled as in mode 0.
            case 1:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    success = AppUtils.isSuccess(result);
                    if (success) {
                        fragment = (LoginAldaVioFragment) presenter.getView();
                        fragment.closeLoading();
                        fragment.showToast(fragment.getString(R.string.tips_set_success));
                        fragment.runOnUiThread(new SecVerifyAction(fragment, 0));
                    } else {
                        fragment = (LoginAldaVioFragment) presenter.getView();
                        msg = result.getMsg();
                        fragment.onRequestFailure(msg);
                    }
                }
                break;
            // Login reply: loading stays open on success, because the chained default-branch reply
            // closes it.
            case 2:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    if (result.getCode() == 0) {
                        UserPreferences prefs = Zallalio.app().sp();
                        String token = ((LoginRsp) result.getData()).getToken();
                        String encoded = AppInfo.encode(token);
                        prefs.editor.putString("token", encoded).commit();
                        // The token is committed first, then the user-info request starts. Its
                        // reply is handled by default because mode 3 has no case.
                        AppApi.instance.getUserInfo(new LoginAldaVioCallback(presenter, 3));
                    } else {
                        fragment = (LoginAldaVioFragment) presenter.getView();
                        int code = result.getCode();
                        msg = result.getMsg();
                        fragment.closeLoading();
                        // A true result from handleErrorCode ends handling. Otherwise the message
                        // reaches onRequestFailure.
                        if (!ActivityUtil.handleErrorCode(fragment.activity, code)) {
                            fragment.onRequestFailure(msg);
                            return;
                        }
                    }
                }
                break;
            default:
                // User-info reply: saves the UserInfo app-wide, then toasts before closing loading
                // and running action 2. Failure only calls onRequestFailure.
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    if (result.getCode() == 0) {
                        Zallalio.app().updateUserInfo((UserInfo) result.getData());
                        fragment = (LoginAldaVioFragment) presenter.getView();
                        fragment.showToast(fragment.getString(R.string.tips_login_success));
                        fragment.closeLoading();
                        fragment.runOnUiThread(new SecVerifyAction(fragment, 2));
                    } else {
                        fragment = (LoginAldaVioFragment) presenter.getView();
                        msg = result.getMsg();
                        fragment.onRequestFailure(msg);
                    }
                }
        }

    }
}
