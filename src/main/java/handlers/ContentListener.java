/*
 * Forwards reload, pull-to-refresh and load-more events from a RecordContentFragment to its
 * presenter. Each event reads the fragment's current type, status filter, currency and time range,
 * so any change to those fields applies to the next request.
 */
package handlers;

import com.zallalio.ui.record.presenter.RecordContentPresenter;
import com.zallalio.widgets.ActionTask;

import app.account.OperationStatus;
import app.account.TransactionType2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class ContentListener implements ActionTask, OnRefreshListener, OnLoadMoreListener {
    public final RecordContentFragment fragment;
    public ContentListener(RecordContentFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RecordContentFragment owner = this.fragment;
        ((RecordContentPresenter) owner.presenter).refreshRecords(owner.type, owner.filter, owner.currency, owner.timeStart, owner.timeEnd);
    }

    @Override
    public void execute() {
        // A reload builds a new adapter and starts again from a fresh first-page refresh through
        // setupRecycler.
        this.fragment.setupRecycler();
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RecordContentFragment owner = this.fragment;
        RecordContentPresenter presenter = (RecordContentPresenter)owner.presenter;
        TransactionType2 type = owner.type;
        OperationStatus filter = owner.filter;
        String currency = owner.currency;
        String timeStart = owner.timeStart;
        String timeEnd = owner.timeEnd;
        // The page number is raised before the request is made, so requestRecords fetches the
        // following page. For example, with page 1 shown, pageNo becomes 2 and then page 2 is
        // requested.
        ++presenter.pageNo;
        presenter.requestRecords(type, filter, currency, timeStart, timeEnd);
    }
}
