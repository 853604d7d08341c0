package app.task2;

import app.task.DispatchTask;

import com.zallalio.bean.rsp.CryptoAccountRsp;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.deposit.DepositCryptoFragment;
import com.zallalio.ui.home.presenter.CryptoDepositPresenter;

import java.util.List;

/**
 * Requests of the crypto deposit screen. Kind 0 answers the network (chain) list, which is kept on
 * the presenter and offered in the chain popup; any other value answers the deposit account of the
 * chosen network, whose address and minimum are then shown. Nothing reaches the screen after the
 * presenter is destroyed.
 */
public final class CryptoAccountCallback implements ResultCallback {
    public final int kind;
    public final CryptoDepositPresenter presenter;

    public CryptoAccountCallback(CryptoDepositPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onError(String message) {
        if (!this.presenter.destroyed) {
            ((DepositCryptoFragment) this.presenter.getView()).networkError();
        }
    }

    @Override
    public final void onResult(Result result) {
        CryptoDepositPresenter presenter = this.presenter;
        if (presenter.destroyed) {
            return;
        }
        DepositCryptoFragment fragment = (DepositCryptoFragment) presenter.getView();
        if (result.getCode() != 0) {
            fragment.onRequestFailure(result.getMsg());
            return;
        }
        fragment.closeLoading();
        switch (this.kind) {
            case 0:
                presenter.depositList = (List) result.getData();
                fragment.runOnUiThread(new DispatchTask(26, fragment, presenter.depositList));
                return;
            default:
                fragment.runOnUiThread(new DispatchTask(25, fragment, (CryptoAccountRsp) result.getData()));
                return;
        }
    }
}
