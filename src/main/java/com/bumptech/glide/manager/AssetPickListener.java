package com.bumptech.glide.manager;

import com.zallalio.bean.rsp.Asset;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.home.transfer.TransferFragment;
import com.zallalio.wallet.R;

import app.account.AccountAuditStatus;
import app.account.AssetType;
import app.account.TransactionType;

/**
 * Pick listener of the transfer screen's asset popup. outAsset tells the outgoing side (true) from
 * the incoming one; status is the audit status the popup was opened with.
 */
public final class AssetPickListener {
    public final TransferFragment host;
    public final AccountAuditStatus status;
    public final boolean outAsset;

    public AssetPickListener(TransferFragment host, AccountAuditStatus status, boolean outAsset) {
        this.host = host;
        this.status = status;
        this.outAsset = outAsset;
    }

    /**
     * null comes from a row that cannot be picked yet: the popup stays open and a tip says why.
     * A picked asset closes the popup, takes its side, and the swap pair or the withdrawal config
     * for it is loaded.
     */
    public final void onItemClick(Asset asset) {
        TransferFragment fragment = host;
        if (asset == null) {
            if (status == AccountAuditStatus.PROC) {
                fragment.showToast(fragment.getString(R.string.tips_verify_ing));
            } else {
                fragment.showToast(fragment.getString(R.string.tips_first_verify_kyc));
            }
            return;
        }
        fragment.loadingDialog.dismiss();
        TransferPresenter presenter = (TransferPresenter) fragment.presenter;
        if (outAsset) {
            fragment.asset = asset;
        } else {
            fragment.toAsset = asset;
        }
        if (fragment.operateType == TransactionType.SWAP.value) {
            presenter.requestSwapPair(false, fragment.asset, fragment.toAsset);
        } else {
            fragment.showLoading();
            if (asset.getAssetCode() == AssetType.CRYPTO.getCode()) {
                presenter.loadCryptoWithdrawalCfg(fragment.network, asset, fragment.feeMode);
            } else {
                presenter.loadFiatWithdrawalCfg(asset, fragment.feeMode);
            }
        }
    }
}
