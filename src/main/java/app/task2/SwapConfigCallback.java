/*
 * Prepares a swap between two assets on the transfer screen in two roles. As a
 * TransferDataListener it picks a source asset from the loaded list. When the account audit has
 * passed it also picks a target, then hands both to TransferPresenter.checkSwapPair. As a
 * ResultCallback it takes a swap configuration response. On success it stores the constructor's
 * source and target on the fragment and posts two UI tasks with them and the configuration. Each
 * ResultCallback path first checks the presenter's destroyed flag.
 */
package app.task2;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.Result;
import com.zallalio.bean.rsp.SwapCfgRsp;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.home.transfer.TransferDataListener;
import com.zallalio.ui.home.transfer.TransferFragment;
import com.zallalio.ui.home.transfer.TransferUiTask;
import com.zallalio.ui.home.transfer.TransferUiUpdater;
import helpers.AnimatorHolder;
import app.account.AccountAuditStatus;
import app.home.handlers.AssetManager;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SwapConfigCallback implements TransferDataListener, ResultCallback {
    /**
     * Read only by onError. Kind 0 shows the error text as a toast, and any other value calls
     * networkError instead.
     */
    public final int kind;
    public final Asset fromAsset;
    public final TransferPresenter presenter;
    public final Asset toAsset;

    public SwapConfigCallback(TransferPresenter transferPresenter, Asset asset, Asset asset2, int kind) {
        this.kind = kind;
        this.presenter = transferPresenter;
        this.fromAsset = asset;
        this.toAsset = asset2;
    }

    @Override // com.zallalio.net.ResultCallback
    public void onError(String str) {
        switch (this.kind) {
            case 0:
                TransferPresenter transferPresenter = this.presenter;
                if (transferPresenter.destroyed) {
                    return;
                }
                BaseFragment baseFragment = (BaseFragment) transferPresenter.getView();
                baseFragment.showToast(str);
                return;
            default:
                TransferPresenter transferPresenter2 = this.presenter;
                if (transferPresenter2.destroyed) {
                    return;
                }
                TransferFragment transferFragment2 = (TransferFragment) transferPresenter2.getView();
                transferFragment2.networkError();
                return;
        }
    }

    @Override // com.zallalio.ui.home.transfer.TransferDataListener
    public void onLoaded(List list, List list2, AccountAuditStatus accountAuditStatus) {
        TransferPresenter transferPresenter = this.presenter;
        // The source asset comes from pickAsset over the default selection, fromAsset and list2,
        // and it may be null when passed on.
        Asset selected = AnimatorHolder.pickAsset(transferPresenter.swapHelper.getDefaultSelection(), this.fromAsset, list2);
        // Any audit status other than PASS, null included, skips target selection, so
        // checkSwapPair gets null as the target.
        if (accountAuditStatus != AccountAuditStatus.PASS) {
            TransferPresenter.checkSwapPair(transferPresenter, selected, null);
            return;
        }
        AnimatorHolder animatorHolder = transferPresenter.swapHelper;
        Asset asset = this.toAsset;
        animatorHolder.getClass();
        // The target cannot be the same currency as the source
        if (selected != null && asset != null && Objects.equals(selected.getCurrencyCode(), asset.getCurrencyCode())) {
            asset = null;
        }
        // Target choice: a requested toAsset is looked up by currency code in secondList.
        // Otherwise the candidates from collectTargetAssets are sorted and the first is taken, or
        // null when there are none. For example, a requested target with the source's currency
        // code was cleared above, so it goes down the sorted-list path.
        Asset asset2 = null;
        if (asset != null) {
            asset2 = AssetManager.filterCurrencyAsset(asset.getCurrencyCode(), (List) animatorHolder.secondList);
        } else {
            List targetAssets = AnimatorHolder.collectTargetAssets(selected, (List) animatorHolder.firstList, (List) animatorHolder.secondList);
            // Sorts the returned list in place by Asset's natural ordering, so position 0 is the
            // smallest candidate under compareTo.
            Collections.sort(targetAssets);
            if (!targetAssets.isEmpty()) {
                asset2 = (Asset) targetAssets.get(0);
            }
        }
        TransferPresenter.checkSwapPair(transferPresenter, selected, asset2);
    }

    @Override // com.zallalio.net.ResultCallback
    public void onResult(Result result) {
        TransferPresenter transferPresenter = this.presenter;
        if (transferPresenter.destroyed) {
            return;
        }
        if (result.getCode() == 0) {
            // The configuration payload is read only on success, and only the second posted task
            // receives it.
            SwapCfgRsp swapCfgRsp = (SwapCfgRsp) result.getData();
            Asset asset = this.fromAsset;
            Asset asset2 = this.toAsset;
            TransferFragment transferFragment = (TransferFragment) transferPresenter.getView();
            transferFragment.closeLoading();
            // Both fields are set before either task is posted, so the tasks and any later code
            // reading the fragment see the new pair.
            transferFragment.asset = asset;
            transferFragment.toAsset = asset2;
            transferFragment.runOnUiThread(new TransferUiUpdater(transferFragment, asset, asset2));
            // The tracking label joins both currency codes, with getCurrencyCodeOrEmpty applied to
            // each side.
            transferFragment.trackEvent("withdraw_pageexp", "\u8f6c\u51fa\u8d27\u5e01\uff1a" + TransferFragment.getCurrencyCodeOrEmpty(asset) + "\uff0c\u8f6c\u5165\u8d27\u5e01\uff1a" + TransferFragment.getCurrencyCodeOrEmpty(asset2));
            transferFragment.runOnUiThread(new TransferUiTask(transferFragment, swapCfgRsp, asset, asset2, 2));
            return;
        }
        String msg = result.getMsg();
        // A failure passes only the message to onRequestFailure; the fragment's asset fields stay
        // as they were.
        TransferFragment transferFragment2 = (TransferFragment) transferPresenter.getView();
        transferFragment2.onRequestFailure(msg);
    }
}
