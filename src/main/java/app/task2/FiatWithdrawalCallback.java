/*
 * Serves the fiat withdrawal flow of the transfer screen in two roles. As a TransferConfigListener
 * it stores the loaded asset list on the presenter and asks the presenter to load the withdrawal
 * configuration for an asset chosen by pickAsset. As a ResultCallback it handles a configuration
 * response. On success it stamps the constructor's asset currency code and feeType onto the
 * response before handing both to onFiatCfgLoaded, and on failure it passes the message to
 * onRequestFailure. Results and errors are ignored once the presenter is destroyed.
 */
package app.task2;

import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.Result;
import com.zallalio.bean.rsp.WithdrawalFiatCfgRsp;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.home.transfer.TransferConfigListener;
import com.zallalio.ui.home.transfer.TransferFragment;
import helpers.AnimatorHolder;
import app.account.AccountAuditStatus;

import java.util.List;

public final class FiatWithdrawalCallback implements TransferConfigListener, ResultCallback {
    public final Asset asset;
    public final int feeType;
    /**
     * Read only by onError. Kind 0 forwards the error text to onRequestFailure, and any other
     * value calls networkError without the text.
     */
    public final int kind;
    public final TransferPresenter presenter;

    public FiatWithdrawalCallback(TransferPresenter transferPresenter, Asset asset, int feeType, int kind) {
        this.kind = kind;
        this.presenter = transferPresenter;
        this.asset = asset;
        this.feeType = feeType;
    }

    @Override // com.zallalio.net.ResultCallback
    public final void onError(String str) {
        switch (this.kind) {
            case 0:
                TransferPresenter transferPresenter = this.presenter;
                if (transferPresenter.destroyed) {
                    return;
                }
                ((TransferFragment) transferPresenter.getView()).onRequestFailure(str);
                return;
            default:
                TransferPresenter transferPresenter2 = this.presenter;
                if (transferPresenter2.destroyed) {
                    return;
                }
                TransferFragment transferFragment = (TransferFragment) transferPresenter2.getView();
                transferFragment.networkError();
                return;
        }
    }

    @Override // com.zallalio.ui.home.transfer.TransferConfigListener
    public final void onLoaded(List list, AccountAuditStatus accountAuditStatus) {
        // This method has no destroyed check. The presenter's assets list is replaced before the
        // load starts, and the asset passed on comes from pickAsset over the default selection,
        // this.asset and the new list rather than from this.asset directly.
        TransferPresenter transferPresenter = this.presenter;
        transferPresenter.assets = list;
        transferPresenter.loadFiatWithdrawalCfg(AnimatorHolder.pickAsset(transferPresenter.swapHelper.getDefaultSelection(), this.asset, list), this.feeType);
    }

    @Override // com.zallalio.net.ResultCallback
    public final void onResult(Result result) {
        TransferPresenter transferPresenter = this.presenter;
        if (transferPresenter.destroyed) {
            return;
        }
        if (result.getCode() == 0) {
            // Uses the asset given at construction, not the one pickAsset chose in onLoaded. The
            // payload is cast and changed in place twice, and that same object then goes to the
            // fragment.
            Asset asset = this.asset;
            ((WithdrawalFiatCfgRsp) result.getData()).setCurrencyCode(asset.getCurrencyCode());
            ((WithdrawalFiatCfgRsp) result.getData()).setFeeType(this.feeType);
            ((TransferFragment) transferPresenter.getView()).onFiatCfgLoaded(asset, (WithdrawalFiatCfgRsp) result.getData());
            return;
        }
        String msg = result.getMsg();
        ((TransferFragment) transferPresenter.getView()).onRequestFailure(msg);
    }
}
