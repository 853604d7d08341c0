/*
 * Routes the address book list's pull-to-refresh, load-more and reload-button events to its
 * presenter. The fragment creates one instance for each of these roles. Refresh resets paging to
 * page 1, while load more first advances pageNo so each call fetches the next page.
 */
package app.ui.addressbook;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.zallalio.ui.mine.presenter.AddressBookListPresenter;
import com.zallalio.widgets.ActionTask;

public final class AddressBookListCallbacks implements OnRefreshListener, OnLoadMoreListener, ActionTask {
    public final AddressBookListFragment vo;

    public AddressBookListCallbacks(AddressBookListFragment vo) {
        this.vo = vo;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        AddressBookListPresenter wad = (AddressBookListPresenter) vo.presenter;
        wad.pageNo = 1;
        wad.loadAddressBooks();
    }

    @Override
    public void execute() {
        // Delegates to reloadData, which also restarts from page 1 and shows loading for non-fiat
        // lists.
        vo.reloadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        AddressBookListPresenter wad = (AddressBookListPresenter) vo.presenter;
        ++wad.pageNo;
        wad.loadAddressBooks();
    }
}
