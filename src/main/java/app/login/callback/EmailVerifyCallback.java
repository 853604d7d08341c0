/*
 * Handles the network replies of an email-verification login screen, one instance per request,
 * with mode choosing the branch. Each branch first checks the presenter's destroyed flag and does
 * nothing once it is set. Mode 2 is the login step: on success it stores the encoded token and
 * starts a user-info request. That request's reply comes back to a new instance in the default
 * branch, which saves the user info and finishes the flow on the UI thread.
 */
package app.login.callback;

import android.os.CountDownTimer;

import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.LoginRsp;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.login.EmailVerifyFragment;
import com.zallalio.ui.login.presenter.EmailVerifyPresenter;
import com.zallalio.wallet.R;

import helper.ActivityUtil;
import common.AppInfo;

import loginui.EmailVerifyAction;

import app.util.UserPreferences;

public final class EmailVerifyCallback implements ResultCallback {
    // Selects which request this callback answers
    public final int mode;
    /**
     * Read on every reply for its destroyed flag and for its view, which each branch casts to
     * EmailVerifyFragment.
     */
    public final EmailVerifyPresenter presenter;

    /**
     * Modes 0, 1 and 2 have their own branches in both callbacks, and any other value falls to
     * default.
     */
    public EmailVerifyCallback(EmailVerifyPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    /**
     * Always sets mode 3, so replies take the default branch that handles the user-info reply
     * chained from mode 2.
     */
    public EmailVerifyCallback(EmailVerifyPresenter presenter, boolean newUser) {
        this.mode = 3;
        this.presenter = presenter;
    }

    @Override
    public final void onError(String message) {
        EmailVerifyPresenter presenter;
        switch (this.mode) {
            case 0:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    ((EmailVerifyFragment) presenter.getView()).networkError();
                    return;
                }
                break;
            case 1:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    ((EmailVerifyFragment) presenter.getView()).networkError();
                    return;
                }
                break;
            case 2:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    ((EmailVerifyFragment) presenter.getView()).networkError();
                    return;
                }
                break;
            default:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    ((EmailVerifyFragment) presenter.getView()).networkError();
                    return;
                }
        }

    }

    @Override
    public final void onResult(Result result) {
        EmailVerifyPresenter presenter;
        EmailVerifyFragment fragment;
        String msg;
        switch (this.mode) {
            // Send-code reply: loading is closed either way. Success toasts and runs
            // EmailVerifyAction 0 on the UI thread, while failure only toasts.
            case 0:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    if (result.getCode() == 0) {
                        fragment = (EmailVerifyFragment) presenter.getView();
                        fragment.closeLoading();
                        fragment.showToast(fragment.getString(R.string.tips_send_code_success));
                        fragment.runOnUiThread(new EmailVerifyAction(fragment, 0));
                    } else {
                        fragment = (EmailVerifyFragment) presenter.getView();
                        fragment.closeLoading();
                        fragment.showToast(fragment.getString(R.string.tips_send_verify_code_fail));
                    }
                }
                break;
            // Verify reply: on success the fragment's countdown timer is cancelled, with a null
            // check since it may not exist, before action 1 runs. Failure runs action 2 instead.
            case 1:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    if (result.getCode() == 0) {
                        fragment = (EmailVerifyFragment) presenter.getView();
                        fragment.closeLoading();
                        CountDownTimer timer = fragment.countDownTimer;
                        if (timer != null) {
                            timer.cancel();
                        }

                        fragment.runOnUiThread(new EmailVerifyAction(fragment, 1));
                    } else {
                        fragment = (EmailVerifyFragment) presenter.getView();
                        fragment.closeLoading();
                        fragment.runOnUiThread(new EmailVerifyAction(fragment, 2));
                    }
                }
                break;
            // Login reply: on success loading is not closed here, because the chained user-info
            // reply in the default branch closes it.
            case 2:
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    if (result.getCode() == 0) {
                        UserPreferences prefs = Zallalio.app().sp();
                        String token = ((LoginRsp) result.getData()).getToken();
                        String encoded = AppInfo.encode(token);
                        // The encoded token is committed before getUserInfo is called, so storing
                        // it always precedes the next request.
                        prefs.editor.putString("token", encoded).commit();
                        boolean newUser = ((LoginRsp) result.getData()).isNewUser();
                        // Built through the boolean constructor, which sets mode 3. Trace: login
                        // code 0, then token stored, then getUserInfo, then code 0 in default,
                        // then action 3.
                        AppApi.instance.getUserInfo(new EmailVerifyCallback(presenter, newUser));
                    } else {
                        fragment = (EmailVerifyFragment) presenter.getView();
                        int code = result.getCode();
                        msg = result.getMsg();
                        fragment.closeLoading();
                        // When handleErrorCode returns true nothing more happens here. When it
                        // returns false, the server message goes to onRequestFailure.
                        if (!ActivityUtil.handleErrorCode(fragment.activity, code)) {
                            fragment.onRequestFailure(msg);
                            return;
                        }
                    }
                }
                break;
            default:
                // User-info reply: saves the UserInfo app-wide, closes loading, cancels any
                // countdown, toasts login success and runs action 3. Failure passes the message to
                // onRequestFailure without closing loading in this branch.
                presenter = this.presenter;
                if (!presenter.destroyed) {
                    if (result.getCode() == 0) {
                        Zallalio.app().updateUserInfo((UserInfo) result.getData());
                        fragment = (EmailVerifyFragment) presenter.getView();
                        fragment.closeLoading();
                        CountDownTimer timer = fragment.countDownTimer;
                        if (timer != null) {
                            timer.cancel();
                        }

                        fragment.showToast(fragment.activity.getString(R.string.tips_login_success));
                        fragment.runOnUiThread(new EmailVerifyAction(fragment, 3));
                    } else {
                        fragment = (EmailVerifyFragment) presenter.getView();
                        msg = result.getMsg();
                        fragment.onRequestFailure(msg);
                    }
                }
        }
    }
}
