/*
 * Runs the main screen: a ViewPager2 holding home, record and mine fragments, driven by a
 * TabLayout with custom tab views and swiping turned off. bindView builds the binding and initView
 * reads it to set up the pager and tabs; initData sets startPosition, which initView then uses to
 * select the first tab. The fiat currency switch runs in steps: updatePriceCurrency uses the
 * presenter's cached list or fetches it, showCurrencyPopupWindow shows the list, and
 * changeCurrency sends the chosen code. onDestroy cancels the presenter's price timer and saves
 * the price currency list.
 */
package com.zallalio.ui;

import androidx.viewbinding.ViewBindings;
import app.account.AssetType;
import app.account.TransactionType2;
import app.adapter.TabFragmentAdapter;
import home.HomeFragment;
import app.task2.TaskHandler;
import callback.KycCertificateCallback;
import app.listener2.MineFragment;
import handlers.RecordFragment;
import app.task.DispatchTask;
import app.collection.MapUtils;
import app.util.AppUtils;
import app.util.ResultParser;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabSelectListener;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseMvpActivity;
import com.zallalio.bean.Currency;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.redbag.RedbagActivity;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Timer;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {
    public static final int DEFAULT_TAB = 0;
    /**
     * menuTitles and menuIcons are parallel arrays, and index i of each describes tab i. The tab
     * loop runs over menuIcons.length but also indexes menuTitles, so both arrays must keep the
     * same length and the same order as the fragments in initView.
     */
    public final int[] menuTitles = new int[]{R.string.menu_home, R.string.menu_record, R.string.menu_mine};
    public final int[] menuIcons = new int[]{R.drawable.ic_tab_home_icon, R.drawable.ic_tab_record_icon, R.drawable.ic_tab_mine_icon};
    public TabFragmentAdapter pagerAdapter;
    public BottomDialog currencyPopup;
    /**
     * Index of the tab selected at the end of initView. initData sets it to 2 when the launch
     * intent has a "language" extra, otherwise to DEFAULT_TAB.
     */
    int startPosition;
    /**
     * Set in bindView. primary holds the TabLayout and secondary the ViewPager2, and initView and
     * onNewIntent cast them back to those types.
     */
    public TaskHandler binding;

    /**
     * The popup is dismissed first, so it closes even when the choice turns out to be the current
     * currency. currencyPopup must already be set when this runs.
     */
    public static void changeCurrency(MainActivity activity, Currency currency) {
        activity.currencyPopup.dismiss();
        MainPresenter presenter = activity.mPresenter;
        String code = currency.getCode();
        // 判断新老法币是否一致
        if (Zallalio.app().getUserInfo().getCurrencyCode().equals(code)) {
            return;
        }
        // 更新法币
        HashMap<String, String> map = MapUtils.mapOf("currencyCode", code);
        // Loading is shown before the request, and the callback gets the presenter and the new
        // code.
        presenter.getView().showLoading();
        AppApi.instance.setCurrency(ResultParser.gson.toJson(map), new KycCertificateCallback(24, presenter, code));
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public View bindView() {
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId records which lookup is in progress, so the exception names the first absent
        // view: tab_layout if that is missing, otherwise view_pager.
        int missingId = R.id.tab_layout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
        if (tabLayout != null) {
            missingId = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
            if (viewPager != null) {
                // The cast requires the layout's root to be a LinearLayout.
                LinearLayout root = (LinearLayout) view;
                binding = new TaskHandler(root, tabLayout, viewPager, 29);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing instead of returning null makes the activity fail at creation when the layout
        // lacks either view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // 初始化tab数据
        TabFragmentAdapter adapter = new TabFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        // This order fixes the tab positions: 0 home, 1 record, 2 mine. onNewIntent depends on
        // index 1 being the RecordFragment, and the "language" start position 2 points at the mine
        // tab.
        Object[] items = {new HomeFragment(), new RecordFragment(), new MineFragment()};
        ArrayList list = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            Object item = items[i];
            Objects.requireNonNull(item);
            list.add(item);
        }
        // The adapter's fragment list is read-only from here on.
        adapter.fragments = Collections.unmodifiableList(list);
        pagerAdapter = adapter;
        ((ViewPager2) binding.secondary).setAdapter(adapter);
        ((ViewPager2) binding.secondary).setUserInputEnabled(false);

        // tab初始化
        TabLayout tabLayout = (TabLayout) binding.primary;
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < menuIcons.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            View view = inflater.inflate(R.layout.item_main_menu, null);
            tab.setCustomView(view);
            ((TextView) view.findViewById(R.id.txt_tab)).setText(menuTitles[i]);
            ((ImageView) view.findViewById(R.id.img_tab)).setImageResource(menuIcons[i]);
            tabLayout.addTab(tab);
        }
        // TabLayout selects the first tab added on its own, before this listener exists. The
        // explicit select below is therefore the first selection event the listener receives.
        tabLayout.addOnTabSelectedListener(new TabSelectListener(this, 1));
        // getTabAt returns null for an out-of-range index. startPosition is only ever 0 or 2, both
        // within the three tabs.
        tabLayout.getTabAt(startPosition).select();
    }

    @Override
    public void initData() {
        if (getIntent() != null && getIntent().hasExtra("language")) {
            startPosition = 2;
        } else {
            startPosition = DEFAULT_TAB;
        }
        // 判断红包是否打开
        if (Zallalio.app().getRedbagUri() != null) {
            startActivity(new Intent(this, RedbagActivity.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer belongs to the presenter. Cancelling it stops its scheduled tasks, such as the
        // rate-update broadcast that uses the presenter's activity, once the activity is
        // destroyed.
        Timer timer = mPresenter.priceTimer;
        if (timer != null) {
            timer.cancel();
        }
        Zallalio.app().savePriceCurrencyList();
    }

    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        // An intent with any "type" extra never reaches the red-packet check. Only "record" has an
        // effect, and other values do nothing.
        if (intent.hasExtra("type")) {
            if (Objects.equals(intent.getStringExtra("type"), "record")) {
                // 选中交易记录
                ((TabLayout) binding.primary).getTabAt(1).select();
                RecordFragment fragment = ((RecordFragment) pagerAdapter.getFragment(1));
                // A "data" extra selects the WITHDRAWAL filter, and its absence selects DEPOSIT.
                // The filter is set before showFilterFragment is called.
                if (intent.hasExtra("data")) {
                    fragment.typeFilter = TransactionType2.WITHDRAWAL;
                } else {
                    fragment.typeFilter = TransactionType2.DEPOSIT;
                }
                fragment.showFilterFragment();
            }
        } else {
            if (Zallalio.app().getRedbagUri() != null) {
                startActivity(new Intent(this, RedbagActivity.class));
            }
        }
    }

    @Override
    public void showCurrencyPopupWindow(List<Currency> currencyList) {
        // 关闭加载弹窗
        closeLoading();
        // runOnUiThread runs the task at once on the main thread and posts it from any other
        // thread, so network callbacks can call this method.
        runOnUiThread(new DispatchTask(8, this, currencyList));
    }

    public void updatePriceCurrency() {
        MainPresenter presenter = mPresenter;
        // The presenter's cached list is reused. A request goes out only when that list is empty.
        if (AppUtils.isListEmpty(presenter.currencyList)) {
            // 获取法币列表
            presenter.getView().showLoading();
            AppApi.instance.getCurrencyList(AssetType.FIAT, new NetCallback(presenter, 1));
        } else {
            // With a cached list the popup shows directly, with no loading indicator.
            presenter.getView().showCurrencyPopupWindow(presenter.currencyList);
        }
    }

    public void accountDisable() {
        // The account-disabled handling always runs on the main thread.
        runOnUiThread(new androidx.activity.UiStepTask(8, this));
    }
}
