/*
 * Handles the paged crypto address book reply for an AddressBookListPresenter. Replies after the
 * presenter is destroyed are dropped, and network errors and non-zero result codes go to the view.
 * Otherwise each CryptoExtInfo is wrapped in an AddressBook and added to the presenter's shared
 * items list, which is then posted to the view's UI thread.
 */
package app.mine.callback;

import app.listener2.UiTask;
import com.zallalio.base.BaseFragment;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.AddressBookCryptoListRsp;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.presenter.AddressBookListPresenter;

import java.util.List;

public final class AddressBookCryptoListCallback implements ResultCallback {

    public final AddressBookListPresenter presenter;

    public AddressBookCryptoListCallback(AddressBookListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String err) {
        // A reply that arrives after the presenter is destroyed is ignored, so a torn-down view is
        // never touched.
        if (presenter.destroyed) {
            return;
        }
        presenter.getView().networkError();
    }

    @Override
    public void onResult(Result result) {
        if (presenter.destroyed) {
            return;
        }
        // Any non-zero code counts as a failure and leaves items unchanged.
        if (result.getCode() != 0) {
            presenter.getView().onRequestFailure(result.getMsg());
            return;
        }
        // The first page replaces the list instead of appending to it
        if (presenter.pageNo == 1) {
            presenter.items.clear();
        }
        List<AddressBook.CryptoExtInfo> cryptoInfoList = ((AddressBookCryptoListRsp) result.getData()).getCryptoInfoList();
        int size = cryptoInfoList.size();
        // Later pages append: page 2 with 10 entries after a first page of 20 leaves 30 items.
        for (AddressBook.CryptoExtInfo cryptoExtInfo : ((AddressBookCryptoListRsp) result.getData()).getCryptoInfoList()) {
            AddressBook addressBook = new AddressBook(cryptoExtInfo);
            presenter.items.add(addressBook);
        }
        BaseFragment fragment = presenter.getView();
        // The whole accumulated list is handed over, not only this page's entries.
        fragment.runOnUiThread(new UiTask(5, fragment, presenter.items));
    }
}
