/*
 * Forwards reload, refresh and load-more events from a RecordTypedFragment to its presenter.
 * Requests filter only by the fragment's type and currency; the status filter and time range are
 * always passed as null.
 */
package handlers;

import com.zallalio.ui.record.presenter.RecordContentPresenter;
import com.zallalio.widgets.ActionTask;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.account.TransactionType2;

public final class RecordContentListener implements ActionTask, OnRefreshListener, OnLoadMoreListener {
    public final RecordTypedFragment fragment;
    public RecordContentListener(RecordTypedFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RecordTypedFragment owner = fragment;
        ((RecordContentPresenter) owner.presenter).refreshRecords(owner.type, null, owner.currency, null, null);
    }

    @Override
    public void execute() {
        // A reload builds a new list adapter and requests the first page again through setupList.
        fragment.setupList();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RecordTypedFragment owner = this.fragment;
        RecordContentPresenter presenter = (RecordContentPresenter)owner.presenter;
        String currency = owner.currency;
        TransactionType2 type = owner.type;
        // pageNo is incremented before requestRecords runs. For example, a list showing page 3
        // asks for page 4.
        presenter.pageNo = presenter.pageNo + 1;
        presenter.requestRecords(type, null, currency, null, null);
    }
}
