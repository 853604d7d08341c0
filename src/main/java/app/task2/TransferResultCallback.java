/*
 * Routes the outcomes of several transfer-screen requests to the transfer fragment, using one
 * class for all of them and a kind code fixed at construction to choose the branch. onError and
 * onResult switch on that code, and most branches return early once the presenter reports
 * destroyed. A surviving branch casts the presenter's view to TransferFragment, closes loading and
 * queues a UI task with runOnUiThread. A result counts as a success only when its code is 0;
 * otherwise its message goes to the fragment's failure handling. As a TransferConfigListener,
 * onLoaded passes loaded assets and audit status straight to an asset popup task.
 */
package app.task2;

import com.google.android.material.internal.EmptyAssetPopupTask;
import com.zallalio.base.BaseFragment;
import com.zallalio.bean.ChargeConfig;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.home.transfer.AssetPopupTask;
import com.zallalio.ui.home.transfer.TransferConfigListener;
import com.zallalio.ui.home.transfer.TransferFragment;
import com.zallalio.ui.home.transfer.TransferUiTask2;
import com.zallalio.ui.home.transfer.TransferUiTask;
import app.account.AccountAuditStatus;
import app.task.DispatchTask;
import helper.ActivityUtil;

import java.util.List;

public final class TransferResultCallback implements ResultCallback, TransferConfigListener {
    /**
     * Selects the branch taken in onError and onResult; because it is final, each instance serves
     * a single request type.
     */
    public final int kind;
    /**
     * Supplies both the destroyed flag checked before the view is touched and the view that every
     * branch casts.
     */
    public final TransferPresenter presenter;

    public TransferResultCallback(TransferPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onError(String msg) {
        // Kinds 0, 1, 2 and 4, and any value outside 0 to 4, all make the same destroyed check and
        // then call networkError; only kind 3 takes a different path.
        switch (kind) {
            case 0:
                TransferPresenter p = this.presenter;
                if (p.destroyed) {
                    return;
                }
                TransferFragment transferFragment = (TransferFragment) p.getView();
                transferFragment.networkError();
                return;
            case 1:
                TransferPresenter p2 = this.presenter;
                if (p2.destroyed) {
                    return;
                }
                TransferFragment transferFragment2 = (TransferFragment) p2.getView();
                transferFragment2.networkError();
                return;
            case 2:
                TransferPresenter p3 = this.presenter;
                if (p3.destroyed) {
                    return;
                }
                TransferFragment transferFragment3 = (TransferFragment) p3.getView();
                transferFragment3.networkError();
                return;
            case 3:
                // Shown even when the presenter is already destroyed
                TransferFragment transferFragment4 = (TransferFragment) this.presenter.getView();
                transferFragment4.closeLoading();
                // The popup task is queued on the UI thread with the arguments true and 1 rather
                // than run directly from this callback.
                transferFragment4.runOnUiThread(new EmptyAssetPopupTask(transferFragment4, true, 1));
                return;
            case 4:
                TransferPresenter p4 = this.presenter;
                if (p4.destroyed) {
                    return;
                }
                TransferFragment transferFragment5 = (TransferFragment) p4.getView();
                transferFragment5.networkError();
                return;
            default:
                TransferPresenter p5 = this.presenter;
                if (p5.destroyed) {
                    return;
                }
                TransferFragment transferFragment6 = (TransferFragment) p5.getView();
                transferFragment6.networkError();
                return;
        }
    }

    @Override
    public final void onResult(Result result) {
        // No case here matches kind 3, so a kind-3 result falls into the default branch and is
        // read as a fee ChargeConfig.
        switch (kind) {
            case 0:
                if (this.presenter.destroyed) {
                    return;
                }
                BaseFragment baseFragment = (BaseFragment) this.presenter.getView();
                baseFragment.closeLoading();
                if (result.getCode() == 0) {
                    Object data = result.getData();
                    TransferFragment transferFragment = (TransferFragment) this.presenter.getView();
                    // A null payload is replaced by a new empty ChargeConfig, so DispatchTask 15
                    // always receives a config object; a non-null payload is cast, so data of any
                    // other type throws ClassCastException.
                    if (data == null) {
                        ChargeConfig chargeConfig = new ChargeConfig();
                        // The returned class is discarded; the call only throws
                        // NullPointerException when the view is null, before the task is built.
                        transferFragment.getClass();
                        transferFragment.runOnUiThread(new DispatchTask(15, transferFragment, chargeConfig));
                        return;
                    }
                    ChargeConfig chargeConfig2 = (ChargeConfig) result.getData();
                    transferFragment.getClass();
                    transferFragment.runOnUiThread(new DispatchTask(15, transferFragment, chargeConfig2));
                    return;
                }
                String msg = result.getMsg();
                TransferFragment transferFragment2 = (TransferFragment) this.presenter.getView();
                transferFragment2.onRequestFailure(msg);
                return;
            case 1:
                if (this.presenter.destroyed) {
                    return;
                }
                // Unlike kind 0, this branch closes loading separately in both the success path
                // and the failure path, after the code has been read.
                if (result.getCode() == 0) {
                    TransferFragment transferFragment3 = (TransferFragment) this.presenter.getView();
                    transferFragment3.closeLoading();
                    transferFragment3.runOnUiThread(new TransferUiTask2(transferFragment3, 5));
                    return;
                }
                int code = result.getCode();
                String msg2 = result.getMsg();
                TransferFragment transferFragment4 = (TransferFragment) this.presenter.getView();
                transferFragment4.closeLoading();
                // When handleErrorCode returns true, the fragment's activity has dealt with the
                // code and the message is dropped; otherwise the message is shown through
                // DispatchTask 16.
                if (ActivityUtil.handleErrorCode(transferFragment4.activity, code)) {
                    return;
                }
                transferFragment4.runOnUiThread(new DispatchTask(16, transferFragment4, msg2));
                return;
            case 2:
                if (this.presenter.destroyed) {
                    return;
                }
                if (result.getCode() == 0) {
                    TransferFragment transferFragment5 = (TransferFragment) this.presenter.getView();
                    transferFragment5.closeLoading();
                    // The success task is the same TransferUiTask2 as in kind 1, but built with 4
                    // where kind 1 passes 5.
                    transferFragment5.runOnUiThread(new TransferUiTask2(transferFragment5, 4));
                    return;
                }
                String msg3 = result.getMsg();
                TransferFragment transferFragment6 = (TransferFragment) this.presenter.getView();
                transferFragment6.onRequestFailure(msg3);
                return;
            case 4:
                if (this.presenter.destroyed) {
                    return;
                }
                if (result.getCode() == 0) {
                    BaseFragment baseFragment2 = (BaseFragment) this.presenter.getView();
                    baseFragment2.closeLoading();
                    // The payload is cast to a raw List without a null check and passed unchanged
                    // to DispatchTask 13.
                    List list = (List) result.getData();
                    TransferFragment transferFragment10 = (TransferFragment) this.presenter.getView();
                    transferFragment10.getClass();
                    transferFragment10.runOnUiThread(new DispatchTask(13, transferFragment10, list));
                    return;
                }
                String msg5 = result.getMsg();
                TransferFragment transferFragment11 = (TransferFragment) this.presenter.getView();
                transferFragment11.onRequestFailure(msg5);
                return;
            // Handles kind 3 and every value other than 0, 1, 2 and 4.
            default:
                if (this.presenter.destroyed) {
                    return;
                }
                BaseFragment baseFragment3 = (BaseFragment) this.presenter.getView();
                baseFragment3.closeLoading();
                if (result.getCode() != 0) {
                    String msg6 = result.getMsg();
                    TransferFragment transferFragment12 = (TransferFragment) this.presenter.getView();
                    transferFragment12.onRequestFailure(msg6);
                    return;
                } else if (result.getData() != null) {
                    String feeRate2 = ((ChargeConfig) result.getData()).getFeeRate();
                    String minFeeAmount2 = ((ChargeConfig) result.getData()).getMinFeeAmount();
                    String maxFeeAmount2 = ((ChargeConfig) result.getData()).getMaxFeeAmount();
                    TransferFragment transferFragment13 = (TransferFragment) this.presenter.getView();
                    transferFragment13.closeLoading();
                    transferFragment13.runOnUiThread(new TransferUiTask(transferFragment13, feeRate2, minFeeAmount2, maxFeeAmount2, 3));
                    return;
                } else {
                    TransferFragment transferFragment14 = (TransferFragment) this.presenter.getView();
                    transferFragment14.closeLoading();
                    // When the payload is null, "0" is used for all three fee values so the task
                    // still gets non-null strings.
                    transferFragment14.runOnUiThread(new TransferUiTask(transferFragment14, "0", "0", "0", 3));
                    return;
                }
        }
    }

    @Override
    public void onLoaded(List allAssets, AccountAuditStatus auditStatus) {
        // No destroyed check runs here, so the view is fetched, its loading closed and the popup
        // queued whenever this listener is called.
        TransferFragment fragment = (TransferFragment) presenter.getView();
        fragment.closeLoading();
        fragment.runOnUiThread(new AssetPopupTask(fragment, true, auditStatus, allAssets));
    }
}
