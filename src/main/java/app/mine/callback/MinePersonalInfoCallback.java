/*
 * Drives a two-step refresh of personal info. A successful mode 0 reply starts a getUserInfo
 * request, and that request's answer comes back to a new callback in mode 1. The mode 1 reply
 * stores the returned UserInfo in the app object, closes loading and posts step task 20 to the
 * view. Each step drops replies once the presenter is destroyed and routes network errors and
 * non-zero codes to the view.
 */
package app.mine.callback;

import com.zallalio.Zallalio;
import com.zallalio.base.BaseFragment;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.presenter.MinePersonalInfoPresenter;

public final class MinePersonalInfoCallback implements ResultCallback {

    // Selects which request this callback answers
    public final int mode;
    public final MinePersonalInfoPresenter presenter;

    public MinePersonalInfoCallback(MinePersonalInfoPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void onError(String err) {
        // Error handling is identical for both modes.
        switch (mode){
            case 0:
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
            // This branch never calls closeLoading; on success that happens in the mode 1 reply.
            case 0:{
                if (presenter.destroyed) {
                    return;
                }
                if (result.getCode() != 0) {
                    presenter.getView().onRequestFailure(result.getMsg());
                    return;
                }
                // Reload the user info after a successful change
                AppApi.instance.getUserInfo(new MinePersonalInfoCallback(presenter,1));
                break;
            }
            // Any mode other than 0 is treated as the user info reply.
            default:{
                if (presenter.destroyed) {
                    return;
                }
                if (result.getCode() != 0) {
                    presenter.getView().onRequestFailure(result.getMsg());
                    return;
                }
                // The app-wide user info is updated before the UI step is posted.
                Zallalio.app().updateUserInfo((UserInfo) result.getData());
                BaseFragment fragment = presenter.getView();
                fragment.closeLoading();
                // Step 20 is posted with no payload.
                fragment.runOnUiThread(new androidx.activity.UiStepTask(20, fragment));
                break;
            }
        }

    }
}
