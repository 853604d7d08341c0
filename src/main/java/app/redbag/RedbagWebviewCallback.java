/*
 * Relays network results to a RedbagWebviewPresenter's view, with kind choosing which request is
 * handled. Kind 0 is red packet creation, and any other kind is the asset list. Every path does
 * nothing once the presenter is destroyed.
 */
package app.redbag;

import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.redbag.presenter.RedbagWebviewPresenter;

import app.redbag.view.RedbagView;

import java.util.List;

public final class RedbagWebviewCallback
        implements ResultCallback {
    public final int kind;
    public final RedbagWebviewPresenter presenter;

    public RedbagWebviewCallback(RedbagWebviewPresenter redbagWebviewPresenter, int kind) {
        this.kind = kind;
        this.presenter = redbagWebviewPresenter;
    }

    @Override
    public final void onError(String message) {
        // Both kinds report networkError in the same way. When the presenter is destroyed, case 0
        // falls through to the shared check below, which also skips.
        switch(this.kind) {
            case 0: {
                RedbagWebviewPresenter redbagWebviewPresenter = this.presenter;
                if (!redbagWebviewPresenter.destroyed) {
                    ((RedbagView)redbagWebviewPresenter.getView()).networkError();
                    return;
                }
            }
            default:
        }
        RedbagWebviewPresenter redbagWebviewPresenter = this.presenter;
        if (!redbagWebviewPresenter.destroyed) {
            ((RedbagView)redbagWebviewPresenter.getView()).networkError();
            return;
        }
    }

    @Override
    public final void onResult(Result result) {
        switch(this.kind) {
            case 0: {
                RedbagWebviewPresenter redbagWebviewPresenter = this.presenter;
                if (!redbagWebviewPresenter.destroyed) {
                    // Code 0 means success, and kind 0 then reports the created packet. Any other
                    // code passes both the code and the message to the failure callback.
                    if (result.getCode() == 0) {
                        ((RedbagView)redbagWebviewPresenter.getView()).redPacketCreateSuccess(result);
                        return;
                    }
                    ((RedbagView)redbagWebviewPresenter.getView()).redPacketCreatedFail(result.getCode(), result.getMsg());
                    return;
                }
            }
            default:
        }
        RedbagWebviewPresenter redbagWebviewPresenter = this.presenter;
        if (!redbagWebviewPresenter.destroyed) {
            // For other kinds, a 0 code hands the result data to updateAssetList as a list.
            // Otherwise only the message goes to onRequestFailure.
            if (result.getCode() == 0) {
                ((RedbagView)redbagWebviewPresenter.getView()).updateAssetList((List)result.getData());
                return;
            }
            ((RedbagView)redbagWebviewPresenter.getView()).onRequestFailure(result.getMsg());
            return;
        }
    }
}
