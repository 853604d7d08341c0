/*
 * Shows the user's assets in a vertical list under a header and a total, and lets the user switch
 * the display currency. bindView inflates the layout and stores the views in binding. initView
 * reads binding, wires the header and the adapter, shows loading and starts a background delegate
 * tagged 18 with the presenter. Results come back through updateView and showCurrencyPopupWindow,
 * and each hands its data to a task run on the UI thread. changeCurrency sends a new currency code
 * to the API only when it differs from the user's current one.
 */
package com.zallalio.ui.home;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.ResultUiTask;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountAuditStatus;
import app.adapter.AssetAdapter;
import app.home.handlers.AssetClickListener;
import app.home.handlers.AssetItemClickListener;
import app.task.DispatchTask;
import tasks.PresenterTask;

import com.zallalio.Zallalio;
import com.zallalio.base.BaseMvpActivity;
import com.zallalio.bean.Currency;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.presenter.AssetPresenter;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

import app.collection.MapUtils;

import contract.AssetView;

import helper.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.TaggedCallback;

import app.util.JsonEncoder;

public class AssetActivity extends BaseMvpActivity<AssetPresenter> implements AssetView {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Assigned by bindView and read by initView and loadWithRootLayout, so bindView has to run
     * before either of them.
     */
    public i0_2 binding;
    /**
     * Created in initView with an empty list, so the list holds no rows until data is given to it.
     */
    public AssetAdapter adapter;

    /**
     * changeCurrency dismisses this dialog without a null check, so it has to be assigned before a
     * currency can be picked.
     */
    public BottomDialog popupWindow;

    @Override
    public AssetPresenter createPresenter() {
        return new AssetPresenter();
    }

    /**
     * Loading is shown before the account state is requested, so the indicator is up before the
     * answer can arrive.
     */
    public static void loadWithRootLayout(AssetActivity activity) {
        AssetPresenter presenter = activity.mPresenter;
        LinearLayout root = (LinearLayout) activity.binding.b;
        ((AssetView) presenter.getView()).showLoading();
        ActivityUtil.execute(new PresenterTask(presenter, activity, root, 0));
    }

    public static void changeCurrency(AssetActivity activity, Currency currency) {
        // The dialog closes on every pick. Picking the currency already in use closes it too, but
        // sends no request and shows no loading.
        activity.popupWindow.dismiss();
        AssetPresenter presenter = activity.mPresenter;
        String code = currency.getCode();
        // Only request a change when the selected currency differs from the current one
        if (!Zallalio.app().getUserInfo().getCurrencyCode().equals(code)) {
            // The request body is a one-entry map under the key currencyCode, encoded to JSON
            // before it is passed to setCurrency.
            HashMap map = MapUtils.mapOf("currencyCode", code);
            ((AssetView) presenter.getView()).showLoading();
            // The callback gets the chosen code along with the presenter and this activity, and
            // the same tag 18 that initView gives its delegate.
            AppApi.instance.setCurrency(JsonEncoder.INSTANCE.toJson(map),
                    new TaggedCallback(presenter, code, activity, 18, false));
        }
    }

    @Override
    public View bindView() {
        View view = getLayoutInflater().inflate(R.layout.activity_asset, null, false);
        // id always holds the ID of the view about to be looked up, so a failed lookup leaves it
        // naming that view. For example, a missing recycler_view leaves id at R.id.recycler_view,
        // and the exception names it.
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            i0_2 header = i0_2.b(headerView);
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.rl_total;
                // rl_total must exist, but it is not kept in the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.rl_total) != null) {
                    id = R.id.tv_currency;
                    TextView tvCurrency = (TextView) ViewBindings.findChildViewById(view, R.id.tv_currency);
                    if (tvCurrency != null) {
                        id = R.id.tv_total;
                        TextView tvTotal = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total);
                        if (tvTotal != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new i0_2(root, header, recyclerView, tvCurrency, tvTotal, 4);
                            return root;
                        }
                    }
                }
            }
        }
        // Reached when any required view is missing: binding stays unset and a
        // NullPointerException carries the resource name of the first missing view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        ((TextView) ((i0_2) binding.c).f_2).setText(R.string.title_asset_detail);
        ((RelativeLayout) ((i0_2) binding.c).b).setOnClickListener(new AssetClickListener(this, 0));
        ((TextView) ((i0_2) binding.c).e).setText(R.string.title_global_account);
        ((TextView) ((i0_2) binding.c).e).setTextColor(ContextCompat.getColor(this, R.color.text_orange));
        ((TextView) ((i0_2) binding.c).e).setOnClickListener(new AssetClickListener(this, 1));

        // Above, the header's e view gets its text, colour and click listener, but it is set to
        // GONE just below. Changing its visibility is enough to expose a working control.
        adapter = new AssetAdapter(this, new ArrayList<>(), new AssetItemClickListener(this, DEFAULT_TYPE));
        ((RecyclerView) binding.d).setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) binding.d).setAdapter(adapter);

        ((TextView) ((i0_2) binding.c).e).setVisibility(View.GONE);
        ((TextView) binding.e).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // Loading goes up before the account state is requested, as in loadWithRootLayout.
        AssetPresenter presenter = mPresenter;
        ((AssetView) presenter.getView()).showLoading();
        // Loading is already up when the delegate with tag 18 is executed for the presenter.
        ActivityUtil.execute(new TaggedDelegate(18, presenter));
    }

    @Override
    public void updateView(List<Asset> assets, AccountAuditStatus accountAuditStatus) {
        // Returning once the activity is destroyed keeps a late result from posting work against
        // views that are gone.
        if (isDestroyed()) return;

        // runOnUiThread makes the update run on the main thread, whatever thread calls updateView.
        runOnUiThread(new ResultUiTask(this, assets, accountAuditStatus, 8));
    }

    public void showCurrencyPopupWindow(List<Currency> currencies) {
        // Loading is closed on the calling thread first, and only then is the task with the
        // currencies posted to the UI thread.
        closeLoading();
        runOnUiThread(new DispatchTask(23, this, currencies));
    }
}
