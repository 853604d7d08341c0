package callback;

import com.zallalio.bean.Channel;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.presenter.AddContractPresenter;

import app.contract.AddContractView;

import java.util.List;

/**
 * Kind 0 handles the chain list of the add-contact screen, kind 1 the saved fiat account. Nothing
 * reaches the view once the presenter is destroyed.
 */
public final class AddContractCallback implements ResultCallback {
    public final int kind;
    public final AddContractPresenter presenter;

    public AddContractCallback(AddContractPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override // com.zallalio.net.ResultCallback
    public final void onError(String str) {
        AddContractPresenter addContractPresenter = this.presenter;
        if (addContractPresenter.destroyed) {
            return;
        }
        ((AddContractView) addContractPresenter.getView()).networkError();
    }

    @Override // com.zallalio.net.ResultCallback
    public final void onResult(Result result) {
        AddContractPresenter addContractPresenter = this.presenter;
        if (addContractPresenter.destroyed) {
            return;
        }
        AddContractView view = (AddContractView) addContractPresenter.getView();
        if (result.getCode() != 0) {
            view.onRequestFailure(result.getMsg());
            return;
        }
        switch (this.kind) {
            case 0:
                // The chains are kept on the presenter, so the next click shows them without a
                // request.
                List<Channel> channels = (List<Channel>) result.getData();
                addContractPresenter.contracts = channels;
                view.showSelectChain(channels);
                return;
            default:
                view.onFiatAddSuccess();
                return;
        }
    }
}
