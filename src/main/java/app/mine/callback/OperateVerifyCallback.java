/*
 * Maps verification responses for OperateVerifyPresenter onto OperateVerifyRunnable tasks posted
 * on OperateVerifyFragment's UI thread, with mode selecting the request. Mode 0 and the default
 * mode each single out one ResultCode, GOOGLE_ERROR and VERIFY_CODE_ERROR respectively, and post
 * the runnable with argument 2 for it. Mode 1 posts argument 1 on success. Other nonzero codes
 * show the server message, transport errors show networkError, and nothing runs after the
 * presenter is destroyed.
 */
package app.mine.callback;

import app.account.ResultCode;
import app.listener2.OperateVerifyRunnable;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.OperateVerifyFragment;
import com.zallalio.ui.mine.presenter.OperateVerifyPresenter;

public final class OperateVerifyCallback implements ResultCallback {

    // Selects which request this callback answers
    public final int mode;
    public final OperateVerifyPresenter presenter;

    public OperateVerifyCallback(OperateVerifyPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public void onError(String err) {
        // All three branches treat a transport error the same way.
        switch (mode){
            case 0:
                if (presenter.destroyed) {
                    return;
                }
                presenter.getView().networkError();
                break;
            case 1:
                if (presenter.destroyed) {
                    return;
                }
                presenter.getView().networkError();
                break;
            default:
                if (presenter.destroyed) {
                    return;
                }
                presenter.getView().networkError();
                break;
        }

    }

    @Override
    public void onResult(Result result) {
        switch (mode){
            case 0:{
                if (presenter.destroyed) {
                    return;
                }
                // Branch order matters here: 0 is checked first, then GOOGLE_ERROR's code, and
                // only the remaining codes reach onRequestFailure. For example, a response
                // carrying GOOGLE_ERROR's code posts argument 2 instead of showing its message.
                if (result.getCode() == 0) {
                    OperateVerifyFragment fragment = presenter.getView();
                    fragment.closeLoading();
                    fragment.runOnUiThread(new OperateVerifyRunnable(fragment, 3));
                } else if (result.getCode() == ResultCode.GOOGLE_ERROR.getCode()) {
                    OperateVerifyFragment fragment = presenter.getView();
                    result.getMsg();
                    fragment.closeLoading();
                    fragment.runOnUiThread(new OperateVerifyRunnable(fragment, 2));
                } else {
                    // No direct closeLoading call is made on this path; only onRequestFailure is
                    // called.
                    presenter.getView().onRequestFailure(result.getMsg());
                }
                break;
            }
            case 1:{
                if (presenter.destroyed) {
                    return;
                }
                // Mode 1 has no special code; every nonzero code is shown as a failure message.
                if (result.getCode() != 0) {
                    presenter.getView().onRequestFailure(result.getMsg());
                    return;
                }
                OperateVerifyFragment fragment = presenter.getView();
                fragment.closeLoading();
                // On success mode 1 closes loading before posting argument 1.
                fragment.runOnUiThread(new OperateVerifyRunnable(fragment, 1));
                break;
            }
            default:{
                if (presenter.destroyed) {
                    return;
                }
                // This branch has the same shape as mode 0, but success posts argument 0 and the
                // code singled out is VERIFY_CODE_ERROR.
                if (result.getCode() == 0) {
                    OperateVerifyFragment fragment = presenter.getView();
                    fragment.closeLoading();
                    fragment.runOnUiThread(new OperateVerifyRunnable(fragment, 0));
                } else if (result.getCode() == ResultCode.VERIFY_CODE_ERROR.getCode()) {
                    OperateVerifyFragment fragment = presenter.getView();
                    result.getMsg();
                    fragment.closeLoading();
                    // The special code posts the same argument 2 that mode 0 uses for
                    // GOOGLE_ERROR.
                    fragment.runOnUiThread(new OperateVerifyRunnable(fragment, 2));
                } else {
                    // Any other nonzero code shows the server message.
                    presenter.getView().onRequestFailure(result.getMsg());
                }
                break;
            }
        }
    }
}
