/*
 * Lists the entries waiting to be received in the selected year.
 * RedbagReceivePresenter.loadWaitReceiveList fetches them, and a RedbagListAdapter in mode 0 shows
 * them. The base receiver is registered for com.zallalio.redbag.receive, and refresh, load-more
 * and retry each get their own RedbagReceiveListener. A tap logs an event and opens
 * RedbagWebviewActivity with the item's encrypted id: mode 2 for claimed items, mode 4 otherwise.
 */
package com.zallalio.ui.home.redbag;

import app.adapter.ExposureTracker;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.h_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.base.BasePresenter;
import com.zallalio.bean.rsp.RedbagInfo;
import com.zallalio.ui.home.redbag.presenter.RedbagReceivePresenter;
import com.zallalio.widgets.LoadView;

import java.util.ArrayList;
import java.util.HashMap;

import listadapter.RedbagListAdapter;

public class RedbagReceiveFragment extends BaseRedbagFragment<RedbagReceivePresenter> {

    public RedbagListAdapter adapter;

    public final HashMap cache = new HashMap<>();

    @Override
    public final BasePresenter createPresenter() {
        return new RedbagReceivePresenter();
    }

    @Override
    public final void clearList() {
        RedbagListAdapter listAdapter = this.adapter;
        // A new empty list replaces the current one instead of clearing it.
        listAdapter.dataList = new ArrayList<>();
        listAdapter.refresh();
    }

    @Override
    public final void initView(View view) {
        RedbagListAdapter listAdapter = new RedbagListAdapter(this.activity, new ArrayList(), this, 0);
        this.adapter = listAdapter;
        // binding must already be set by createView.
        h_2 viewBinding = this.binding;
        RecyclerView recyclerView = (RecyclerView) viewBinding.b;
        // Exposure code 2 here, against 1 in the create fragment.
        recyclerView.addOnScrollListener(new ExposureTracker(this, listAdapter, 2));
        ((RecyclerView) viewBinding.b).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) viewBinding.b).setAdapter(this.adapter);
        ((SmartRefreshLayout) viewBinding.c).setOnRefreshListener(new RedbagReceiveListener(this));
        ((SmartRefreshLayout) viewBinding.c).setOnLoadMoreListener(new RedbagReceiveListener(this));
        ((LoadView) viewBinding.a).setReloadListener(new RedbagReceiveListener(this));
        // The first request is made only after the adapter and listeners are attached.
        showLoading();
        loadData();
    }

    @Override
    public final void loadData() {
        // Does nothing until binding exists; initView then makes the first load.
        if (this.binding == null) {
            return;
        }
        ((RedbagReceivePresenter) this.presenter).loadWaitReceiveList(getSelectedYear());
    }

    @Override
    public final void onItemClick(RedbagInfo redbagInfo) {
        // isClaim decides both which event is logged and which web page mode is used.
        if (redbagInfo.isClaim()) {
            com.bumptech.glide.EventLog.event("checklist_news_click");
        } else {
            com.bumptech.glide.EventLog.event("checklist_card_click", "tab：已收到，卡片状态：收到利是");
        }
        if (redbagInfo.isClaim()) {
            RedbagWebviewActivity.start(this.activity, 2, redbagInfo.getEncryptedId());
        } else {
            RedbagWebviewActivity.start(this.activity, 4, redbagInfo.getEncryptedId());
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IntentFilter intentFilter = new IntentFilter("com.zallalio.redbag.receive");
        // Matched by the unregister in BaseRedbagFragment.onDestroy.
        LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.receiver, intentFilter);
    }

    @Override
    public final void showList(ArrayList list) {
        RedbagListAdapter listAdapter = this.adapter;
        // The caller's list becomes the adapter data as is.
        listAdapter.dataList = list;
        listAdapter.refresh();
    }
}
