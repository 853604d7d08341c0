/*
 * Shows the detail of one asset: its amount block with deposit, swap and withdrawal buttons, and
 * three paged record lists for its currency. initData reads the Asset from the intent, and
 * bindView builds a MinePersonalBinding from the root and asset sub-layouts. initView wires the
 * clicks, the pager and its page listener, then shows loading and asks the AssetDetailPresenter
 * for the asset's state. updateView stores the audit status and posts the refresh to the UI
 * thread, and updateTitle highlights the record tab for a pager index. initView reads asset
 * without a null check, so it depends on initData having found the data extra.
 */
package com.zallalio.ui.home;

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

import com.bumptech.glide.c_2;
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
     * Filled by bindView; initView and updateTitle read it.
     */
    public MinePersonalBinding binding;
    /**
     * Comes from the intent's data extra; null when that extra is missing.
     */
    public Asset asset;
    /**
     * Last audit status given to updateView; null until the first update.
     */
    public AccountAuditStatus status;
    /**
     * Looked up from the asset's code in initData; stays null when no asset was passed.
     */
    public AssetType assetType;
    /**
     * The three record pages; built once in initView and reused if initView runs again.
     */
    public List<Fragment> fragments;

    @Override
    public AssetDetailPresenter createPresenter() {
        return new AssetDetailPresenter();
    }

    @Override
    public View bindView() {
        View view = getLayoutInflater().inflate(R.layout.activity_asset_detail, null, false);
        int id = R.id.asset;
        View assetView = c_2.D(R.id.asset, view);
        // There are two levels of lookup. Children of the asset block are found inside assetView
        // and tracked by assetId, while the other views are found in the root and tracked by id.
        // The labeled block lets a missing root view jump to the error at the end, which names id.
        bind: {
            if (assetView != null) {
                // assetId tracks the next lookup inside the asset block, so a missing child there
                // is named in the error thrown just below.
                int assetId = R.id.btn_deposit;
                LinearLayout btnDeposit = (LinearLayout) c_2.D(R.id.btn_deposit, assetView);
                if (btnDeposit != null) {
                    assetId = R.id.btn_swap;
                    LinearLayout btnSwap = (LinearLayout) c_2.D(R.id.btn_swap, assetView);
                    if (btnSwap != null) {
                        assetId = R.id.btn_withdrawal;
                        LinearLayout btnWithdrawal = (LinearLayout) c_2.D(R.id.btn_withdrawal, assetView);
                        if (btnWithdrawal != null) {
                            assetId = R.id.tv_asset;
                            TextView tvAsset = (TextView) c_2.D(R.id.tv_asset, assetView);
                            if (tvAsset != null) {
                                assetId = R.id.tv_fiat_amount;
                                TextView tvFiatAmount = (TextView) c_2.D(R.id.tv_fiat_amount, assetView);
                                if (tvFiatAmount != null) {
                                    RelativeLayout assetRoot = (RelativeLayout) assetView;
                                    // The asset block's buttons and texts are grouped in one i0_2,
                                    // which initView reads back as binding.asset.
                                    i0_2 assetBinding = new i0_2(btnDeposit, btnSwap, btnWithdrawal, tvAsset,
                                            tvFiatAmount, 12);
                                    // From here on, lookups go through the root view and id names
                                    // the one in progress.
                                    id = R.id.btn_more;
                                    AppCompatTextView btnMore = (AppCompatTextView) c_2.D(R.id.btn_more, view);
                                    if (btnMore != null) {
                                        id = R.id.btn_record_deposit;
                                        TextView btnRecordDeposit = (TextView) c_2.D(R.id.btn_record_deposit, view);
                                        if (btnRecordDeposit != null) {
                                            id = R.id.btn_record_swap;
                                            TextView btnRecordSwap = (TextView) c_2.D(R.id.btn_record_swap, view);
                                            if (btnRecordSwap != null) {
                                                id = R.id.btn_record_withdrawal;
                                                TextView btnRecordWithdrawal =
                                                        (TextView) c_2.D(R.id.btn_record_withdrawal, view);
                                                if (btnRecordWithdrawal != null) {
                                                    id = R.id.header;
                                                    View headerView = c_2.D(R.id.header, view);
                                                    if (headerView != null) {
                                                        i0_2 header = i0_2.b(headerView);
                                                        id = R.id.view_pager;
                                                        ViewPager2 viewPager =
                                                                (ViewPager2) c_2.D(R.id.view_pager, view);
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
                                    // A missing root-level view leaves the labeled block, so the
                                    // error names id rather than assetId.
                                    break bind;
                                }
                            }
                        }
                    }
                }
                // Reached only when a view inside the asset block is missing.
                String message = "Missing required view with ID: "
                        .concat(assetView.getResources().getResourceName(assetId));
                throw new NullPointerException(message);
            }
        }
        // Reached when the asset block itself or a later root view is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void initData() {
        // The Asset arrives serialized under the data key.
        asset = (Asset) getIntent().getSerializableExtra("data");
        // Without data, both asset and assetType stay null.
        if (asset == null) return;
        assetType = AssetType.get(asset.getAssetCode());
    }

    @Override
    public void initView() {
        ((RelativeLayout) ((i0_2) binding.header).b).setOnClickListener(new AssetDetailClickListener(this, 0));
        ((TextView) ((i0_2) binding.header).f_2).setText(asset.getCurrencyCode());
        // For USD the asset block's b view is hidden; its click listener is still set further
        // down.
        if (asset.getCurrencyCode().equals("USD")) {
            ((LinearLayout) ((i0_2) binding.asset).b).setVisibility(View.GONE);
        }

        // The page order is deposit, withdrawal, swap. This matches updateTitle's indices: 0 is
        // deposit, 1 is withdrawal and any other index is swap.
        if (fragments == null) {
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

        // The click listeners above differ only by their tags, 0 to 7. The values are captured
        // next, loading is shown, and then a TaggedCallback with the asset type, currency code and
        // tag 17 is handed to ActivityUtil.execute.
        AssetDetailPresenter presenter = mPresenter;
        AssetType type = assetType;
        String currencyCode = asset.getCurrencyCode();
        ((AssetDetailView) presenter.getView()).showLoading();
        ActivityUtil.execute(new TaggedCallback(presenter, type, currencyCode, 17, false));
    }

    @Override
    public void updateView(AccountAuditStatus status, Asset asset) {
        // The status is stored at once on the calling thread, while the asset refresh is posted to
        // the UI thread as a DispatchTask with tag 24.
        this.status = status;
        runOnUiThread(new DispatchTask(24, this, asset));
    }

    /**
     * All three titles are first reset to gray, then the one for index turns black. For example,
     * index 1 makes withdrawal black, and any index other than 0 or 1, such as 2, selects swap.
     */
    public void updateTitle(int index) {
        ((TextView) binding.btnRecordDeposit).setTextColor(getResources().getColor(R.color.text_gray3, null));
        ((TextView) binding.btnRecordWithdrawal).setTextColor(getResources().getColor(R.color.text_gray3, null));
        ((TextView) binding.btnRecordSwap).setTextColor(getResources().getColor(R.color.text_gray3, null));
        if (index == 0) {
            ((TextView) binding.btnRecordDeposit).setTextColor(getResources().getColor(R.color.text_black, null));
        } else if (index == 1) {
            ((TextView) binding.btnRecordWithdrawal).setTextColor(getResources().getColor(R.color.text_black, null));
        } else {
            ((TextView) binding.btnRecordSwap).setTextColor(getResources().getColor(R.color.text_black, null));
        }
    }
}
