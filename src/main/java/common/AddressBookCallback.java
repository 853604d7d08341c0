package common;

import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.presenter.AddContractPresenter;

import app.contract.AddContractView;

/**
 * Answers the saving of a crypto address on the add-contact screen. The channel and address sent
 * are handed back to the view on success.
 */
public final class AddressBookCallback implements ResultCallback {
    public final AddContractPresenter presenter;
    public final String channel;
    public final String address;
    /**
     * Kept as the caller passes them; no branch reads them.
     */
    public final int kind;
    public final boolean flag;

    public AddressBookCallback(AddContractPresenter presenter, String channel, String address, int kind, boolean flag) {
        this.presenter = presenter;
        this.channel = channel;
        this.address = address;
        this.kind = kind;
        this.flag = flag;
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
        if (result.getCode() == 0) {
            ((AddContractView) addContractPresenter.getView()).onCryptoAddSuccess(this.channel, this.address);
            return;
        }
        ((AddContractView) addContractPresenter.getView()).onRequestFailure(result.getMsg());
    }
}
