package app.ui.addressbook;

import app.widget.refresh.LoadMoreListener;
import app.widget.refresh.RefreshListener;

import com.zallalio.ui.mine.presenter.AddressBookListPresenter;
import com.zallalio.widgets.ActionTask;

public final class AddressBookListCallbacks implements RefreshListener, LoadMoreListener, ActionTask {
    public final AddressBookListFragment vo;

    public AddressBookListCallbacks(AddressBookListFragment vo) {
        this.vo = vo;
    }

    @Override
    public void onRefresh() {
        AddressBookListPresenter wad = (AddressBookListPresenter) vo.presenter;
        AddressBookListPresenter.pageNo = 1;
        wad.loadAddressBooks();
    }

    @Override
    public void execute() {
        vo.reloadData();
    }

    @Override
    public void onLoadMore() {
        AddressBookListPresenter wad = (AddressBookListPresenter) vo.presenter;
        ++AddressBookListPresenter.pageNo;
        wad.loadAddressBooks();
    }
}
