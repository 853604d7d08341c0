/*
 * Shows one asset handed over in the intent extra "data", with deposit, swap and withdrawal
 * actions and three pages of records. initData reads the Asset and derives assetType from its
 * asset code. initView uses both, so it relies on initData having run and found an asset. initView
 * wires the header, action and record buttons to one click listener class, told apart by an index
 * from 0 to 7. It then builds the pages, shows loading and starts a background task tagged 17 for
 * the type and currency code. updateView keeps the audit status and posts the new asset to the UI
 * thread, and updateTitle marks the selected record tab.
 */
package com.zallalio.ui.home;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.TabFragmentAdapter;
import app.home.handlers.AssetDetailClickListener;

import com.zallalio.base.BaseMvpActivity;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.ui.home.presenter.AssetDetailPresenter;
import com.zallalio.ui.home.redbag.RedbagPageChangeListener;
import com.zallalio.wallet.R;

import app.task.DispatchTask;

import contract.AssetDetailView;

import helper.ActivityUtil;

import handlers.RecordTypedFragment;

import java.util.Arrays;
import java.util.List;

import support.MinePersonalBinding;
import support.TaggedCallback;

import app.account.AccountAuditStatus;
import app.account.AssetType;
import app.account.TransactionType2;

public class AssetDetailActivity extends BaseMvpActivity<AssetDetailPresenter> implements AssetDetailView {
    public static final int DEFAULT_TAB = 0;

    /**
     * Built by bindView from the views under the root plus a nested binding for the asset
     * container; initView and updateTitle read it.
     */
    public MinePersonalBinding binding;
    /**
     * Read from the intent in initData and null when the "data" extra is absent. updateView never
     * replaces it, so it keeps the asset the screen was opened with.
     */
    public Asset asset;
    /**
     * Set by updateView on whatever thread calls it, before that method posts its UI task.
     */
    public AccountAuditStatus status;
    /**
     * Looked up in initData from the asset's asset code, then passed with the currency code to the
     * load started in initView.
     */
    public AssetType assetType;
    /**
     * Built only when still null, so a repeated initView reuses the same page fragments instead of
     * creating new ones.
     */
    public List<Fragment> fragments;

    @Override
    public AssetDetailPresenter createPresenter() {
        return new AssetDetailPresenter();
    }

    @Override
    public View bindView() {
        View view = getLayoutInflater().inflate(R.layout.activity_asset_detail, null, false);
        // Two ID trackers are kept: id for views directly under the root, and assetId for views
        // inside the asset container. Each is set just before its lookup, so a failure names the
        // view that was actually missing.
        int id = R.id.asset;
        View assetView = ViewBindings.findChildViewById(view, R.id.asset);
        // The labelled block lets a missing outer view break past the inner throw and fall through
        // to the outer one.
        bind: {
            if (assetView != null) {
                int assetId = R.id.btn_deposit;
                // These five lookups search inside assetView rather than the root, so their
                // failures are reported through assetId.
                LinearLayout btnDeposit = (LinearLayout) ViewBindings.findChildViewById(assetView, R.id.btn_deposit);
                if (btnDeposit != null) {
                    assetId = R.id.btn_swap;
                    LinearLayout btnSwap = (LinearLayout) ViewBindings.findChildViewById(assetView, R.id.btn_swap);
                    if (btnSwap != null) {
                        assetId = R.id.btn_withdrawal;
                        LinearLayout btnWithdrawal = (LinearLayout) ViewBindings.findChildViewById(assetView, R.id.btn_withdrawal);
                        if (btnWithdrawal != null) {
                            assetId = R.id.tv_asset;
                            TextView tvAsset = (TextView) ViewBindings.findChildViewById(assetView, R.id.tv_asset);
                            if (tvAsset != null) {
                                assetId = R.id.tv_fiat_amount;
                                TextView tvFiatAmount = (TextView) ViewBindings.findChildViewById(assetView, R.id.tv_fiat_amount);
                                if (tvFiatAmount != null) {
                                    // The five inner views are grouped into their own binding
                                    // before any view under the root is checked.
                                    i0_2 assetBinding = new i0_2(btnDeposit, btnSwap, btnWithdrawal, tvAsset,
                                            tvFiatAmount, 12);
                                    id = R.id.btn_more;
                                    AppCompatTextView btnMore = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_more);
                                    if (btnMore != null) {
                                        id = R.id.btn_record_deposit;
                                        TextView btnRecordDeposit = (TextView) ViewBindings.findChildViewById(view, R.id.btn_record_deposit);
                                        if (btnRecordDeposit != null) {
                                            id = R.id.btn_record_swap;
                                            TextView btnRecordSwap = (TextView) ViewBindings.findChildViewById(view, R.id.btn_record_swap);
                                            if (btnRecordSwap != null) {
                                                id = R.id.btn_record_withdrawal;
                                                TextView btnRecordWithdrawal =
                                                        (TextView) ViewBindings.findChildViewById(view, R.id.btn_record_withdrawal);
                                                if (btnRecordWithdrawal != null) {
                                                    id = R.id.header;
                                                    View headerView = ViewBindings.findChildViewById(view, R.id.header);
                                                    if (headerView != null) {
                                                        i0_2 header = i0_2.b(headerView);
                                                        id = R.id.view_pager;
                                                        ViewPager2 viewPager =
                                                                (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                                                        if (viewPager != null) {
                                                            LinearLayout root = (LinearLayout) view;
                                                            binding = new MinePersonalBinding(root, assetBinding,
                                                                    btnMore, btnRecordDeposit, btnRecordSwap,
                                                                    btnRecordWithdrawal, header, viewPager);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Reached only when the asset container is complete but a view
                                    // under the root is missing. Without the break, the inner
                                    // throw would fire and name tv_fiat_amount instead of the view
                                    // held in id. For example, a missing view_pager leaves id at
                                    // R.id.view_pager, and the message names it.
                                    break bind;
                                }
                            }
                        }
                    }
                }
                // A view inside the container is missing, so its name is resolved through
                // assetView's resources. For example, a missing btn_swap leaves assetId at
                // R.id.btn_swap.
                String message = "Missing required view with ID: "
                        .concat(assetView.getResources().getResourceName(assetId));
                throw new NullPointerException(message);
            }
        }
        // Also reached when assetView itself is absent, with id still R.id.asset.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void initData() {
        asset = (Asset) getIntent().getSerializableExtra("data");
        // Without the extra, the early return also leaves assetType null.
        if (asset == null) return;
        assetType = AssetType.get(asset.getAssetCode());
    }

    @Override
    public void initView() {
        ((RelativeLayout) ((i0_2) binding.header).b).setOnClickListener(new AssetDetailClickListener(this, 0));
        ((TextView) ((i0_2) binding.header).f_2).setText(asset.getCurrencyCode());
        // For the currency code "USD", only the asset binding's b view is hidden; its click
        // listener with index 1 is still set below.
        if (asset.getCurrencyCode().equals("USD")) {
            ((LinearLayout) ((i0_2) binding.asset).b).setVisibility(View.GONE);
        }

        // The null check keeps one fragment list across calls, so the adapter below always pages
        // over the same instances.
        if (fragments == null) {
            // The page order deposit, withdrawal, swap gives indices 0, 1 and 2. updateTitle uses
            // the same order, so the two must change together.
            fragments = Arrays.asList(new RecordTypedFragment(TransactionType2.DEPOSIT, asset.getCurrencyCode()),
                    new RecordTypedFragment(TransactionType2.WITHDRAWAL, asset.getCurrencyCode()),
                    new RecordTypedFragment(TransactionType2.SWAP, asset.getCurrencyCode()));
        }
        ((ViewPager2) binding.viewPager).setAdapter(new TabFragmentAdapter(this, fragments));
        ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(new RedbagPageChangeListener(1, this));
        ((LinearLayout) ((i0_2) binding.asset).b).setOnClickListener(new AssetDetailClickListener(this, 1));
        ((LinearLayout) ((i0_2) binding.asset).d).setOnClickListener(new AssetDetailClickListener(this, 2));
        ((LinearLayout) ((i0_2) binding.asset).c).setOnClickListener(new AssetDetailClickListener(this, 3));
        ((AppCompatTextView) binding.btnMore).setOnClickListener(new AssetDetailClickListener(this, 4));
        ((TextView) binding.btnRecordDeposit).setOnClickListener(new AssetDetailClickListener(this, 5));
        ((TextView) binding.btnRecordWithdrawal).setOnClickListener(new AssetDetailClickListener(this, 6));
        ((TextView) binding.btnRecordSwap).setOnClickListener(new AssetDetailClickListener(this, 7));

        // The presenter, type and currency code are captured first. Loading is then shown before
        // the task with tag 17 is executed.
        AssetDetailPresenter presenter = mPresenter;
        AssetType type = assetType;
        String currencyCode = asset.getCurrencyCode();
        ((AssetDetailView) presenter.getView()).showLoading();
        ActivityUtil.execute(new TaggedCallback(presenter, type, currencyCode, 17, false));
    }

    @Override
    public void updateView(AccountAuditStatus status, Asset asset) {
        // Only the status is kept here. The asset goes straight to the task posted with tag 24,
        // and the field keeps the intent's asset.
        this.status = status;
        runOnUiThread(new DispatchTask(24, this, asset));
    }

    /**
     * Resets all three record labels to gray, then turns the selected one black, so exactly one
     * label is black after each call.
     */
    public void updateTitle(int index) {
        ((TextView) binding.btnRecordDeposit).setTextColor(getResources().getColor(R.color.text_gray3, null));
        ((TextView) binding.btnRecordWithdrawal).setTextColor(getResources().getColor(R.color.text_gray3, null));
        ((TextView) binding.btnRecordSwap).setTextColor(getResources().getColor(R.color.text_gray3, null));
        // Any index other than 0 or 1 marks swap. For example, 2 turns btnRecordSwap black and
        // leaves deposit and withdrawal gray, and so does -1.
        if (index == 0) {
            ((TextView) binding.btnRecordDeposit).setTextColor(getResources().getColor(R.color.text_black, null));
        } else if (index == 1) {
            ((TextView) binding.btnRecordWithdrawal).setTextColor(getResources().getColor(R.color.text_black, null));
        } else {
            ((TextView) binding.btnRecordSwap).setTextColor(getResources().getColor(R.color.text_black, null));
        }
    }
}
