package callback;

import app.home.handlers.ResultConvertCallback;

import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.KycApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.transfer.TransferConfigListener;

import app.account.AccountAuditStatus;

import java.util.List;

/**
 * Asset list loading for AssetManager.getAssetList(presenter, view, listener); kind 15 is the only
 * one. The asset list is answered first, the account's audit status is fetched next, and the
 * listener gets both. Failures of either step reach the view, and nothing is delivered after the
 * presenter is destroyed.
 */
public final class AnimatorHolder implements ResultCallback {
    public final BasePresenter presenter;
    public final TransferConfigListener listener;
    public final BaseView view;
    // The asset list, kept while the audit status is on its way
    public List assets;
    public boolean listLoaded;

    public AnimatorHolder(BasePresenter presenter, TransferConfigListener listener, BaseView view, int kind) {
        this.presenter = presenter;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onError(String message) {
        if (!this.presenter.destroyed) {
            this.view.networkError();
        }
    }

    @Override
    public final void onResult(Result result) {
        if (this.presenter.destroyed) {
            return;
        }
        if (result.getCode() != 0) {
            this.view.onRequestFailure(result.getMsg());
            return;
        }
        if (!this.listLoaded) {
            // First answer: the assets. The audit status comes back to this same callback.
            this.listLoaded = true;
            this.assets = (List) result.getData();
            KycApi.instance.kycState(new ResultConvertCallback(1, this));
        } else {
            this.listener.onLoaded(this.assets, (AccountAuditStatus) result.getData());
        }
    }
}
