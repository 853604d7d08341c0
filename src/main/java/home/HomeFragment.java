package home;

import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.UpdateReceiver;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.coordinatorlayout.widget.h_2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AssetAdapter;
import app.adapter.ExposureTracker;
import app.adapter.OnItemClickListener;
import app.home.handlers.HomeRetryCallbacks;
import app.home.handlers.LoadFailRunnable;
import app.util.AmountFormat;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.bean.TotalAsset;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.BannerInfo;
import com.zallalio.ui.common.WebViewActivity;
import com.zallalio.ui.home.AssetDetailActivity;
import com.zallalio.ui.home.presenter.HomePresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.LoadView;

import handlers.HomeView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home tab of MainActivity: the total of the user's assets in the pricing currency with the
 * deposit, withdrawal, swap and red packet buttons, the asset cards and the banners. HomePresenter
 * loads prices, assets and banners; pulling the list reloads them.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView, OnItemClickListener {
    public h_2 binding;
    public AssetAdapter adapter;
    /**
     * Banner codes already logged as seen, so that ExposureTracker logs each banner once.
     */
    public final HashMap exposedBanners = new HashMap();
    /**
     * Reloads the page on price and currency updates; the same instance is unregistered.
     */
    public final UpdateReceiver updateReceiver = new UpdateReceiver(2, this);

    @Override
    public final void initData() {
        // The adapter runs in its mixed mode: header, asset cards and banners.
        adapter = new AssetAdapter(activity, this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zallalio.update.rate");
        filter.addAction("com.zallalio.update.currency");
        LocalBroadcastManager.getInstance(activity).registerReceiver(updateReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(updateReceiver);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public final View createView() {
        // id always names the view being looked up, so the exception names the first missing one;
        // tv_over is only checked for presence.
        View view = getLayoutInflater().inflate(R.layout.fragment_recycleview_page, null, false);
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            i0_2 header = i0_2.b(headerView);
            id = R.id.load_view;
            LoadView loadView = (LoadView) ViewBindings.findChildViewById(view, R.id.load_view);
            if (loadView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    id = R.id.swipe_refresh_layout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                    if (refreshLayout != null) {
                        id = R.id.tv_over;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_over) != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new h_2(root, header, loadView, recyclerView, refreshLayout);
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        // A tab page has nothing to go back to, so the back area is hidden.
        ((RelativeLayout) ((i0_2) binding.a).b).setVisibility(View.GONE);
        ((TextView) ((i0_2) binding.a).f_2).setText(R.string.menu_home);

        ((RecyclerView) binding.c).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) binding.c).setAdapter(adapter);
        ((RecyclerView) binding.c).addOnScrollListener(new ExposureTracker(this, adapter));
        ((LoadView) binding.b).setReloadListener(new HomeRetryCallbacks(this));
        ((SmartRefreshLayout) binding.d).setOnRefreshListener(new HomeRetryCallbacks(this));
        ((SmartRefreshLayout) binding.d).setFooterHeight(0);

        ((HomePresenter) presenter).loadData(true);
    }

    /**
     * Called with the loaded assets and banners (TaskHandler kind 0). The rows are the total, the
     * asset cards as one horizontal list, then one row per banner.
     */
    public void showData(List assets, List banners) {
        super.closeLoading();
        BigDecimal total = BigDecimal.ZERO;
        for (Object asset : assets) {
            total = total.add(((Asset) asset).getPrice());
        }
        TotalAsset totalAsset = new TotalAsset();
        totalAsset.setCurrency(Zallalio.app().getPriceCurrency());
        totalAsset.setSetSymbol(AmountFormat.getCurrencySymbol());
        totalAsset.setTotalPrice(total);
        List items = new ArrayList();
        items.add(totalAsset);
        items.add(assets);
        if (banners != null) {
            items.addAll(banners);
        }
        runOnUiThread(() -> {
            ((SmartRefreshLayout) binding.d).closeHeaderOrFooter();
            ((LoadView) binding.b).dismiss();
            adapter.setItems(items);
        });
    }

    /**
     * Asset cards open the asset's details; banners open their page.
     */
    @Override
    public final void onItemClick(Object item) {
        if (item instanceof Asset) {
            Intent intent = new Intent(activity, AssetDetailActivity.class);
            intent.putExtra("data", (Asset) item);
            startActivity(intent);
        } else if (item instanceof BannerInfo) {
            String url = ((BannerInfo) item).getUrl();
            // A banner without a link is only a picture.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    }

    /**
     * Also reached when the banner request answers with an error code; the refresh is closed and
     * an empty page shows the failure view.
     */
    @Override
    public final void closeLoading() {
        super.closeLoading();
        runOnUiThread(new LoadFailRunnable(this, 2));
    }

    @Override
    public final void networkError() {
        super.networkError();
        runOnUiThread(new LoadFailRunnable(this, 0));
    }

    @Override
    public final void onRequestFailure(String message) {
        super.onRequestFailure(message);
        runOnUiThread(new LoadFailRunnable(this, 1));
    }
}
