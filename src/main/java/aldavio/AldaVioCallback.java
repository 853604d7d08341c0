/*
 * Routes the outcome of a network request to the presenter's AldaVioFragment view, with mode
 * choosing between two reactions. Every path first checks presenter.destroyed and does nothing
 * once it is set, so the view is not touched after teardown. A result counts as success only when
 * getCode() is 0; any other code is failure, and its getMsg() is passed on to the view.
 */
package aldavio;

import uitasks.FragmentUiTask;

import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.common.AldaVioFragment;
import com.zallalio.ui.common.presenter.AldaVioPresenter;

public final class AldaVioCallback implements ResultCallback {
    /**
     * 0 selects the first reaction; any other value selects the second.
     */
    public final int mode;
    public final AldaVioPresenter presenter;

    public AldaVioCallback(AldaVioPresenter aldaVioPresenter, int mode) {
        this.mode = mode;
        this.presenter = aldaVioPresenter;
    }

    @Override
    public final void onError(String message) {
        switch (this.mode) {
            case 0:
                if (!this.presenter.destroyed) {
                    ((BaseView) (AldaVioFragment) this.presenter.getView()).networkError();
                }
                break;
            default:
                // Outside mode 0, an error and a failed result take the same steps: close loading,
                // show the message as a toast, then post FragmentUiTask 4 on the UI thread.
                if (!this.presenter.destroyed) {
                    AldaVioFragment activity = (AldaVioFragment) this.presenter.getView();
                    activity.closeLoading();
                    activity.showToast(message);
                    activity.runOnUiThread(new FragmentUiTask(activity, 4));
                }
                break;
        }
    }

    @Override
    public final void onResult(Result result) {
        switch (this.mode) {
            case 0:
                if (!this.presenter.destroyed) {
                    // In mode 0 a failure is handed to onRequestFailure, while success closes
                    // loading and posts FragmentUiTask 3.
                    if (result.getCode() != 0) {
                        AldaVioFragment activity = (AldaVioFragment) this.presenter.getView();
                        String msg = result.getMsg();
                        ((BaseView) activity).onRequestFailure(msg);
                    } else {
                        AldaVioFragment activity2 = (AldaVioFragment) this.presenter.getView();
                        activity2.closeLoading();
                        activity2.runOnUiThread(new FragmentUiTask(activity2, 3));
                    }
                }
                break;
            default:
                if (!this.presenter.destroyed) {
                    if (result.getCode() != 0) {
                        AldaVioFragment activity3 = (AldaVioFragment) this.presenter.getView();
                        String msg2 = result.getMsg();
                        activity3.closeLoading();
                        activity3.showToast(msg2);
                        activity3.runOnUiThread(new FragmentUiTask(activity3, 4));
                    } else {
                        AldaVioFragment activity4 = (AldaVioFragment) this.presenter.getView();
                        activity4.closeLoading();
                        // Success here posts task 1 instead of 4, and that is the only step that
                        // differs from the failure path.
                        activity4.runOnUiThread(new FragmentUiTask(activity4, 1));
                    }
                }
                break;
        }
    }
}
