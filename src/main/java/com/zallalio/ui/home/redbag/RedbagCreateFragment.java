/*
 * Lists the send history for the selected year. RedbagCreatePresenter.loadSendHistory fetches the
 * data, and a RedbagListAdapter in mode 1 shows it. The base receiver is registered for the local
 * broadcast com.zallalio.redbag.created. Refresh, load-more and retry each get their own
 * RedbagCreateListener. A tap logs an event with a label from getStatusText and opens
 * RedbagWebviewActivity in mode 5 with the item's encrypted id.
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
import com.zallalio.ui.home.redbag.presenter.RedbagCreatePresenter;
import com.zallalio.widgets.LoadView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import listadapter.RedbagListAdapter;

public class RedbagCreateFragment extends BaseRedbagFragment<RedbagCreatePresenter> {

    public RedbagListAdapter adapter;

    public final HashMap cache = new HashMap<>();

    @Override
    public final BasePresenter createPresenter() {
        return new RedbagCreatePresenter();
    }

    @Override
    public final void initView(View view) {
        // The adapter starts with an empty list; data arrives through showList.
        RedbagListAdapter listAdapter = new RedbagListAdapter(this.activity, new ArrayList(), this, 1);
        this.adapter = listAdapter;
        // binding is read here, so createView must already have run.
        h_2 viewBinding = this.binding;
        RecyclerView recyclerView = (RecyclerView) viewBinding.b;
        // Exposure tracking uses code 1 here; the receive fragment uses 2.
        recyclerView.addOnScrollListener(new ExposureTracker(this, listAdapter, 1));
        ((RecyclerView) viewBinding.b).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) viewBinding.b).setAdapter(this.adapter);
        ((SmartRefreshLayout) viewBinding.c).setOnRefreshListener(new RedbagCreateListener(this));
        ((SmartRefreshLayout) viewBinding.c).setOnLoadMoreListener(new RedbagCreateListener(this));
        ((LoadView) viewBinding.a).setReloadListener(new RedbagCreateListener(this));
        // The first request is made here, because initData is empty.
        showLoading();
        loadData();
    }

    @Override
    public final void clearList() {
        RedbagListAdapter listAdapter = this.adapter;
        // A new empty list replaces the old one instead of clearing it, so a list passed earlier
        // to showList is left as it was.
        listAdapter.dataList = new ArrayList<>();
        listAdapter.refresh();
    }

    @Override
    public final void loadData() {
        // No request is made until createView has set binding; initView makes the first call once
        // it exists.
        if (this.binding == null) {
            return;
        }
        ((RedbagCreatePresenter) this.presenter).loadSendHistory(getSelectedYear());
    }

    @Override
    public final void onItemClick(RedbagInfo redbagInfo) {
        // The status label follows a fixed tab prefix; an unknown send type adds an empty label.
        com.bumptech.glide.EventLog.event("checklist_card_click", "tab：已派发，卡片状态：" + getStatusText(redbagInfo));
        RedbagWebviewActivity.start(this.activity, 5, redbagInfo.getEncryptedId());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Matched by the unregister in BaseRedbagFragment.onDestroy on the same receiver.
        IntentFilter intentFilter = new IntentFilter("com.zallalio.redbag.created");
        LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.receiver, intentFilter);
    }

    @Override
    public final void showList(ArrayList list) {
        RedbagListAdapter listAdapter = this.adapter;
        // The adapter keeps the caller's list itself rather than a copy made here.
        listAdapter.dataList = list;
        listAdapter.refresh();
    }

    /**
     * The label depends on send type, received count, split count and timeout. For DIRECT, any
     * receipt means claimed; otherwise expiry decides between returned and in progress. For
     * NOT_DIRECT, full receipt is tested first and wins even after the timeout. Then expiry, and
     * whether nothing was received, pick one of four labels; for example, split 5, received 2 and
     * timed out gives the partly returned label. Any other type, including null, gives an empty
     * string.
     */
    public final String getStatusText(RedbagInfo redbagInfo) {
        if (Objects.equals(redbagInfo.getSendType(), "DIRECT")) {
            return redbagInfo.getReceivedCount() != 0 ? "派发已领取(单人利是)" : RedbagListAdapter.isExpired(redbagInfo.getTimeout()) ? "派发已退回(单人利是)" : "派发进行中(单人利是)";
        }
        if (Objects.equals(redbagInfo.getSendType(), "NOT_DIRECT")) {
            if (redbagInfo.getSplitCount() == redbagInfo.getReceivedCount()) {
                return "派发已领取(多人利是完全领取)";
            }
            if (RedbagListAdapter.isExpired(redbagInfo.getTimeout())) {
                return redbagInfo.getReceivedCount() == 0 ? "派发已退回(多人利是完全退回)" : "派发已领取(多人利是部分退回)";
            }
            return redbagInfo.getReceivedCount() == 0 ? "派发进行中(多人利是完全未领取)" : "派发进行中(多人利是部分未领取)";
        }
        return "";
    }
}
