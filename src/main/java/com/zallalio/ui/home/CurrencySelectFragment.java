/*
 * Shows a list of Asset items under a currency-selection title. On a pick, it navigates to the
 * crypto or fiat deposit screen with the operate type and the chosen Asset. initData reads the
 * operate type from the arguments, createView checks the layout and builds binding, and initView
 * wires the header, list, reload and pull-to-refresh callbacks before any data is shown. The
 * presenter's cached data is shown directly when present; otherwise a background load tagged 20
 * runs behind a loading indicator. Network errors and request failures both end by posting the
 * same UI step after the base handling.
 */
package com.zallalio.ui.home;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.coordinatorlayout.widget.h_2;
import androidx.emoji2.text.ResultUiTask;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountAuditStatus;
import app.account.AssetType;
import app.adapter.AssetAdapter;
import app.adapter.DispatchClickListener;
import app.adapter.OnItemClickListener;
import app.home.handlers.CurrencySelectCallbacks;
import app.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.base.BaseFragment;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.ui.home.presenter.CurrencySelectPresenter;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.wallet.R;
import com.zallalio.widgets.LoadView;

import helper.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class CurrencySelectFragment extends BaseMvpFragment<CurrencySelectPresenter> implements OnItemClickListener, BaseView {

    public h_2 binding;
    public NavController navController;
    public AssetAdapter adapter;
    /**
     * Read from the "operate_type" argument and forwarded unchanged in the bundle of every pick.
     */
    public int operateType;

    @Override
    public final void initData() {
        // With no arguments the fragment finishes and operateType keeps its default of 0.
        // Bundle.getInt also returns 0 when the key is absent.
        if (getArguments() == null) {
            finish();
            return;
        }
        operateType = getArguments().getInt("operate_type");
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_recycleview_page, null, false);
        // id is set before each lookup, so the exception names the missing view. For example, a
        // missing swipe_refresh_layout leaves id at R.id.swipe_refresh_layout.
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
                        // tv_over must exist, but it is not stored in the binding.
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
        // The nav controller is found from the created view and kept for onItemClick, which needs
        // it to navigate.
        navController = Navigation.findNavController(view);
        ((RelativeLayout) ((i0_2) binding.a).b).setOnClickListener(new DispatchClickListener(21, this));
        ((TextView) ((i0_2) binding.a).f_2).setText(R.string.title_select_currency);

        // This fragment is passed as the adapter's item listener, so row taps arrive in
        // onItemClick.
        adapter = new AssetAdapter(activity, new ArrayList<>(), this);
        ((RecyclerView) binding.c).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) binding.c).setAdapter(adapter);
        ((LoadView) binding.b).setReloadListener(new CurrencySelectCallbacks(this));
        ((SmartRefreshLayout) binding.d).setOnRefreshListener(new CurrencySelectCallbacks(this));
        ((SmartRefreshLayout) binding.d).setFooterHeight(0);

        CurrencySelectPresenter presenter = (CurrencySelectPresenter) this.presenter;
        // Reuse the presenter's cached data when available, otherwise load it in the background
        if (!AppUtils.isListEmpty(presenter.currencies) && presenter.currencyType != null) {
            // The cached path needs both a non-empty currency list and a non-null status; if
            // either is missing, a fresh load runs. The cached result is posted with tag 9 and no
            // loading indicator.
            BaseFragment fragment = (CurrencySelectFragment) presenter.getView();
            List assets = presenter.currencies;
            AccountAuditStatus auditStatus = presenter.currencyType;
            fragment.runOnUiThread(new ResultUiTask(fragment, assets, auditStatus, 9));
        } else {
            ((BaseFragment) (CurrencySelectFragment) presenter.getView()).showLoading();
            // Loading is raised on the line before, so it is up when the delegate with tag 20 is
            // executed.
            ActivityUtil.execute(new TaggedDelegate(20, presenter));
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new CurrencySelectPresenter();
    }

    @Override
    public final void networkError() {
        // The base handling runs first, then the UI step with tag 15 is posted to the main thread,
        // the same step onRequestFailure posts.
        super.networkError();
        runOnUiThread(new androidx.activity.UiStepTask(15, this));
    }

    @Override
    public final void onItemClick(Object o) {
        // Items must be Asset instances; any other object fails this cast.
        Asset item = (Asset) o;
        Bundle bundle = new Bundle();
        // The key "operate_type" matches the argument this fragment's initData reads, and "data"
        // matches the extra name AssetDetailActivity reads.
        bundle.putInt("operate_type", operateType);
        bundle.putSerializable("data", item);

        // An asset whose code equals the CRYPTO type's code goes to the crypto deposit screen;
        // every other code goes to fiat deposit.
        if (item.getAssetCode() == AssetType.CRYPTO.getCode()) {
            AppUtils.navigateDefault(navController, R.id.action_currencySelectFragment_to_cryptoDepositFragment, bundle);
        } else {
            AppUtils.navigateDefault(navController, R.id.action_currencySelectFragment_to_fiatDepositFragment, bundle);
        }
    }

    @Override
    public final void onRequestFailure(String resp) {
        // After the base failure handling, this posts the same UI step as networkError, so both
        // failure paths leave the screen in one state.
        super.onRequestFailure(resp);
        runOnUiThread(new androidx.activity.UiStepTask(15, this));
    }
}
