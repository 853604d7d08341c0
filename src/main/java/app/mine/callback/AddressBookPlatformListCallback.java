/*
 * Handles the paged platform address book reply for an AddressBookListPresenter. On success each
 * PlatformExtInfo is wrapped in an AddressBook and added to the presenter's shared items list, and
 * that list is posted to the view's UI thread. A destroyed presenter, a network error or a
 * non-zero result code ends the reply early.
 */
package app.mine.callback;

import app.listener2.UiTask;
import com.zallalio.base.BaseFragment;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.AddressBookPlatformListRsp;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.presenter.AddressBookListPresenter;

import java.util.List;

public final class AddressBookPlatformListCallback implements ResultCallback {

    public final AddressBookListPresenter presenter;

    public AddressBookPlatformListCallback(AddressBookListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(String err) {
        // Replies that arrive once the presenter is destroyed are discarded.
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
        // Any non-zero code goes to onRequestFailure, and items stays as it was.
        if (result.getCode() != 0) {
            presenter.getView().onRequestFailure(result.getMsg());
            return;
        }
        // The first page replaces the list instead of appending to it
        if (presenter.pageNo == 1) {
            presenter.items.clear();
        }
        List<AddressBook.PlatformExtInfo> platformInfoList = ((AddressBookPlatformListRsp) result.getData()).getPlatformInfoList();
        int size = platformInfoList.size();
        // Beyond page 1 entries append: a first page of 20 and a second of 5 give 25 items.
        for (AddressBook.PlatformExtInfo platformExtInfo : ((AddressBookPlatformListRsp) result.getData()).getPlatformInfoList()) {
            AddressBook addressBook = new AddressBook(platformExtInfo);
            presenter.items.add(addressBook);
        }
        BaseFragment fragment = presenter.getView();
        // The view receives the whole accumulated list rather than only the new entries.
        fragment.runOnUiThread(new UiTask(5, fragment, presenter.items));
    }
}
