/*
 * Handles the paged fiat address book reply for an AddressBookListPresenter. Each FiatExtInfo
 * becomes an AddressBook in the presenter's shared items list, and the full list is then posted to
 * the view's UI thread. Destroyed presenters, network errors and non-zero result codes stop it
 * before items is touched.
 */
package app.mine.callback;

import app.listener2.UiTask;
import com.zallalio.base.BaseFragment;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.AddressBookFiatListRsp;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.presenter.AddressBookListPresenter;

import java.util.List;

public final class AddressBookFiatListCallback implements ResultCallback {

    public final AddressBookListPresenter presenter;

    public AddressBookFiatListCallback(AddressBookListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String err) {
        // Late replies for a destroyed presenter are dropped before any view call.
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
        // A non-zero code reports the message and keeps the current items.
        if (result.getCode() != 0) {
            presenter.getView().onRequestFailure(result.getMsg());
            return;
        }
        // The first page replaces the list instead of appending to it
        if (presenter.pageNo == 1) {
            presenter.items.clear();
        }
        List<AddressBook.FiatExtInfo> fiatInfoList = ((AddressBookFiatListRsp) result.getData()).getFiatInfoList();
        int size = fiatInfoList.size();
        // Pages after the first append, so items grows by the size of each page.
        for (AddressBook.FiatExtInfo fiatExtInfo : ((AddressBookFiatListRsp) result.getData()).getFiatInfoList()) {
            AddressBook addressBook = new AddressBook(fiatExtInfo);
            presenter.items.add(addressBook);
        }
        BaseFragment fragment = presenter.getView();
        // The complete accumulated list is posted, not just this page.
        fragment.runOnUiThread(new UiTask(5, fragment, presenter.items));
    }
}
