/*
 * Drives a chain of requests for ExclusiveRewardPresenter. Mode 0 answers the hot activity list:
 * if the list holds any ActivityInfo, the first one goes, with the presenter, to a TaskHandler for
 * a getActiveProgress request; if the list is empty, loading is closed. Any other mode, on
 * success, requests the hot activity list again with a fresh mode-0 callback and then calls
 * claimSuccess. Nonzero codes show the server message, and nothing happens after the presenter is
 * destroyed.
 */
package app.mine.callback;

import app.account.RewardType;
import app.task2.TaskHandler;
import app.util.AppUtils;
import com.zallalio.bean.rsp.ActivityInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.presenter.ExclusiveRewardPresenter;

import java.util.List;

public final class ExclusiveRewardCallback implements ResultCallback {
    // Selects which request this callback answers
    public final int mode;
    public final ExclusiveRewardPresenter presenter;

    public ExclusiveRewardCallback(ExclusiveRewardPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void onError(String err) {
        // Both branches report a transport error the same way.
        switch (mode) {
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
        switch (mode) {
            case 0: {
                if (presenter.destroyed) {
                    return;
                }
                if (result.getCode() != 0) {
                    presenter.getView().onRequestFailure(result.getMsg());
                    return;
                }
                List<ActivityInfo> data = (List<ActivityInfo>) result.getData();
                // get(0) is reached only when isListEmpty reports false; any entries after the
                // first are ignored.
                if (!AppUtils.isListEmpty(data)) {
                    ActivityInfo info = data.get(0);
                    // The list request and the progress request both use the EXCLUSIVE_REWARD
                    // value, so progress is fetched for the same reward type.
                    AppApi.instance.getActiveProgress(RewardType.EXCLUSIVE_REWARD.getValue(), new TaskHandler(presenter, info, 25));
                } else {
                    // Loading is closed only on this empty path; with a non-empty list it is left
                    // open while the progress request runs.
                    presenter.getView().closeLoading();
                }
                break;
            }
            default: {
                if (presenter.destroyed) {
                    return;
                }
                if (result.getCode() != 0) {
                    presenter.getView().onRequestFailure(result.getMsg());
                    return;
                }
                // The reload is issued before claimSuccess is called, and its response is handled
                // by mode 0 whenever it arrives.
                AppApi.instance.getHotActivityList(RewardType.EXCLUSIVE_REWARD.getValue(), new ExclusiveRewardCallback(presenter, 0));
                presenter.getView().claimSuccess();
                break;
            }
        }

    }
}
