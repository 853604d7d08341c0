/*
 * Base class for the redbag list fragments. createView inflates the list layout, checks its
 * required children and fills binding. Subclasses read binding in initView, register the shared
 * receiver in onCreate, and implement loadData, clearList and showList. onDestroy unregisters that
 * receiver, and request failures are handed to LoadFailTask on the UI thread. The selected year
 * comes from the host, so each subclass must be hosted by RedbagActivity.
 */
package com.zallalio.ui.home.redbag;

import androidx.viewbinding.ViewBindings;
import app.adapter.OnItemClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.UpdateReceiver;
import androidx.coordinatorlayout.widget.h_2;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.RedbagInfo;
import com.zallalio.wallet.R;
import com.zallalio.widgets.LoadView;

import java.util.ArrayList;

import app.popup.DrabelioCallback;

public abstract class BaseRedbagFragment<P extends BasePresenter> extends BaseMvpFragment<P> implements OnItemClickListener<RedbagInfo>, BaseView {

    public h_2 binding;

    /**
     * One receiver per fragment: subclasses register this instance in onCreate, each under its own
     * action, and onDestroy unregisters the same instance.
     */
    public final UpdateReceiver receiver = new UpdateReceiver(1, this);

    @Override
    public final View createView() {
        // The layout is inflated with no parent. Its root must be a SmartRefreshLayout, because it
        // is cast to one below; any other root type throws ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.fragment_recycleview_redbag, null, false);
        // missingId is moved to the next view just before that view is looked up, so a failed
        // lookup names exactly that view. For example, a layout with load_view but no recyclerView
        // ends with missingId equal to R.id.recyclerView.
        int missingId = R.id.load_view;
        LoadView loadView = (LoadView) ViewBindings.findChildViewById(view, R.id.load_view);
        if (loadView != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
            if (recyclerView != null) {
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
                missingId = R.id.tv_over;
                // tv_over only has to exist; it is not passed on to the binding.
                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_over) != null) {
                    missingId = R.id.welcome;
                    View welcome = ViewBindings.findChildViewById(view, R.id.welcome);
                    if (welcome != null) {
                        // The welcome layout is checked separately and reports its own missing child
                        int welcomeMissingId = R.id.img_hand;
                        if ((ImageView) ViewBindings.findChildViewById(welcome, R.id.img_hand) != null) {
                            // The welcome root is cast to ScrollView. img_hand only has to exist,
                            // while tv_redbag is kept in the DrabelioCallback.
                            ScrollView welcomeScroll = (ScrollView) welcome;
                            TextView redbagText = (TextView) ViewBindings.findChildViewById(welcome, R.id.tv_redbag);
                            if (redbagText != null) {
                                DrabelioCallback welcomeBinding = new DrabelioCallback(welcomeScroll, redbagText);
                                // binding is assigned only here, after every required child was
                                // found; refreshLayout is passed twice, once as the root and once
                                // as a separate argument.
                                this.binding = new h_2(refreshLayout, loadView, recyclerView, refreshLayout, welcomeBinding);
                                return refreshLayout;
                            }
                            welcomeMissingId = R.id.tv_redbag;
                        }
                        // Resource names come from the welcome view's resources, so the message
                        // carries the full name, in the form package:id/entry.
                        String resourceName = welcome.getResources().getResourceName(welcomeMissingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The host is cast to RedbagActivity without a check, so hosting these fragments in another
     * activity throws ClassCastException. Subclasses pass this year to their presenters on every
     * load.
     */
    public final String getSelectedYear() {
        RedbagActivity redbagActivity = (RedbagActivity) this.activity;
        return redbagActivity.getSelectYear();
    }

    /**
     * Empty and final: the subclasses' initView starts the first load instead.
     */
    @Override
    public final void initData() {
    }

    @Override
    public final void networkError() {
        // The superclass handler runs first, then LoadFailTask is posted with mode 1;
        // onRequestFailure posts the same task with mode 0.
        super.networkError();
        runOnUiThread(new LoadFailTask(this, 1));
    }

    /**
     * Does nothing here; both subclasses override it to log an event and open
     * RedbagWebviewActivity.
     */
    @Override
    public void onItemClick(RedbagInfo redbagInfo) {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        FragmentActivity fragmentActivity = this.activity;
        // If activity is already null when the fragment is destroyed, unregistering is skipped.
        if (fragmentActivity != null) {
            UpdateReceiver receiver = this.receiver;
            if (receiver != null) {
                LocalBroadcastManager.getInstance(fragmentActivity).unregisterReceiver(receiver);
            }
        }
    }

    @Override
    public final void onRequestFailure(String str) {
        super.onRequestFailure(str);
        runOnUiThread(new LoadFailTask(this, 0));
    }

    /**
     * The shown implementations return early while binding is null, so a call made before
     * createView does nothing.
     */
    public abstract void loadData();

    public abstract void clearList();

    /**
     * Implementations give this list to the adapter as is, replacing its current data.
     */
    public abstract void showList(ArrayList list);
}
