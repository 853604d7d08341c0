/*
 * Answers two bank verification requests, chosen by mode. Mode 0 posts step task 12 to the view on
 * success. Any other mode receives a list of CityInfo, passes each entry to setZhRecursive with
 * the app's Chinese-language flag, closes loading and dispatches the list to
 * BankVerifyStep2Fragment. Both modes drop replies once the presenter is destroyed and route
 * network errors and non-zero result codes to the view.
 */
package app.mine.callback;

import app.task.DispatchTask;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.CityInfo;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.personal.BankVerifyStep2Fragment;
import com.zallalio.ui.mine.presenter.BankVerifyPresenter;

import java.util.List;

public final class BankVerifyCallback implements ResultCallback {

    // Selects which request this callback answers
    public final int mode;
    public final BankVerifyPresenter presenter;

    public BankVerifyCallback(BankVerifyPresenter presenter,int mode) {
        this.mode=mode;
        this.presenter = presenter;
    }

    @Override
    public void onError(String err) {
        // Both branches behave the same, so error handling does not depend on mode.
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
            case 0:{
                if (presenter.destroyed) {
                    return;
                }
                if (result.getCode() != 0) {
                    presenter.getView().onRequestFailure(result.getMsg());
                    return;
                }
                BaseFragment fragment = presenter.getView();
                // The result data is not used in this mode; only the step task is posted.
                fragment.runOnUiThread(new androidx.activity.UiStepTask(12, fragment));
                break;
            }
            default:{
                if (presenter.destroyed) {
                    return;
                }
                if (result.getCode() != 0) {
                    presenter.getView().onRequestFailure(result.getMsg());
                    return;
                }
                // Any mode other than 0 expects the data to be a List of CityInfo; another type
                // fails at this cast or in the loop.
                List<CityInfo> cities = (List<CityInfo>) result.getData();
                // The language flag is read once and applied to every top-level city through
                // setZhRecursive.
                boolean zh = Zallalio.app().isZh();
                for (CityInfo cityInfo : cities) {
                    BankVerifyPresenter.setZhRecursive(cityInfo, zh);
                }
                BankVerifyStep2Fragment fragment = presenter.getView();
                List data = (List) result.getData();
                // Loading is closed before the dispatch task is queued.
                fragment.closeLoading();
                fragment.runOnUiThread(new DispatchTask(17, fragment, data));
                break;
            }
        }
    }



}
