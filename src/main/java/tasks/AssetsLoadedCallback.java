package tasks;

import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.Result;
import com.zallalio.bean.rsp.WithdrawalCryptoCfgRsp;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.home.transfer.TransferConfigListener;
import com.zallalio.ui.home.transfer.TransferFragment;
import helpers.AnimatorHolder;
import app.account.AccountAuditStatus;

import java.util.List;

/**
 * Loads the crypto withdrawal config for one asset, channel and fee type. As a config listener,
 * it first stores the loaded assets on the presenter and then requests the config.
 */
public final class AssetsLoadedCallback implements TransferConfigListener, ResultCallback {
    public final int feeType;
    public final Asset asset;
    public final TransferPresenter presenter;
    public final String channel;

    public AssetsLoadedCallback(int feeType, Asset asset, TransferPresenter presenter, String channel) {
        this.feeType = feeType;
        this.asset = asset;
        this.presenter = presenter;
        this.channel = channel;
    }

    @Override // com.zallalio.net.ResultCallback
    public final void onError(String str) {
        // Failures of the asset load and of the config request both show the network error.
        TransferPresenter transferPresenter = this.presenter;
        if (transferPresenter.destroyed) {
            return;
        }
        ((TransferFragment) transferPresenter.getView()).networkError();
    }

    @Override // com.zallalio.ui.home.transfer.TransferConfigListener
    public final void onLoaded(List list, AccountAuditStatus accountAuditStatus) {
        TransferPresenter transferPresenter = this.presenter;
        transferPresenter.assets = list;
        // As on the fiat path, the asset is picked from the default selection, the requested
        // asset and the new list.
        transferPresenter.loadCryptoWithdrawalCfg(this.channel, AnimatorHolder.pickAsset(transferPresenter.swapHelper.getDefaultSelection(), this.asset, list), this.feeType);
    }

    @Override // com.zallalio.net.ResultCallback
    public final void onResult(Result result) {
        TransferPresenter transferPresenter = this.presenter;
        if (transferPresenter.destroyed) {
            return;
        }
        if (result.getCode() == 0) {
            // Currency code and fee type of this request are written onto the response before
            // the fragment receives it.
            Asset asset = this.asset;
            ((WithdrawalCryptoCfgRsp) result.getData()).setCurrencyCode(asset.getCurrencyCode());
            ((WithdrawalCryptoCfgRsp) result.getData()).setFeeType(this.feeType);
            ((TransferFragment) transferPresenter.getView()).onCryptoCfgLoaded(asset, (WithdrawalCryptoCfgRsp) result.getData());
            return;
        }
        ((TransferFragment) transferPresenter.getView()).onRequestFailure(result.getMsg());
    }
}
