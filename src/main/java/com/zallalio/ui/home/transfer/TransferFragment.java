/*
 * Drives a form that either moves an asset to another party or swaps it into a second asset held
 * by the same user, and decides when the confirm button may be pressed. initData reads the source
 * asset and the operation type from the fragment arguments. createView inflates the layout and
 * checks every required child before building the binding. initView wires the listeners and picks
 * the radio button from operateType, so that value must already be set when it runs. Config
 * callbacks store the asset and its limits in shared fields, which updateConfirmButton then checks
 * the entered amount against.
 */
package com.zallalio.ui.home.transfer;

import androidx.viewbinding.ViewBindings;
import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.AccountAuditStatus;
import app.account.AssetType;
import app.account.TransactionType;
import app.adapter.TransferReceiverAdapter;
import app.popup.TransferBinding;
import app.task.DispatchTask;
import app.util.AmountFormat;
import app.util.ConfirmCodeTimer;

import com.common.widgets.CircleProgressBar;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.SwapCfgRsp;
import com.zallalio.bean.rsp.WithdrawalCryptoCfgRsp;
import com.zallalio.bean.rsp.WithdrawalFiatCfgRsp;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.widgets.CommonDialog;
import helper.ActivityUtil;
import com.zallalio.base.BaseView;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Presenter-backed screen; the presenter's swapHelper supplies the account audit status used by
 * the daily-limit check.
 */
public class TransferFragment extends BaseMvpFragment<TransferPresenter> implements BaseView {
    /**
     * Closed together with the confirm-code timer in dismissDialogs; it may stay null if no sheet
     * was ever shown.
     */
    public BottomDialog loadingDialog;
    public String network = "ERC20";
    /**
     * Replaced from the arguments; comparing it with SWAP picks both the starting radio button and
     * which destination check updateConfirmButton applies.
     */
    public int operateType = TransactionType.TRANSFER.value;
    /**
     * Source asset; while it is null updateConfirmButton keeps the button disabled and
     * formatAmount returns input unchanged.
     */
    public Asset asset = null;
    /**
     * Target of a swap; it is required only when operateType is SWAP.
     */
    public Asset toAsset = null;
    /**
     * Cancelled by cancelAnimation, which also sets destroyed2.
     */
    public ValueAnimator animator;
    public boolean destroyed2;
    /**
     * Cancelled by dismissDialogs, both on destroy and when the countdown ends.
     */
    public ConfirmCodeTimer countDownTimer;
    /**
     * Limits read by updateConfirmButton; all start at zero, so until a config fills them, any
     * positive amount, say 5, is above maxAmount 0 and the button stays disabled with the scope
     * tip shown.
     */
    public BigDecimal feeAmount = BigDecimal.ZERO, maxAmount = BigDecimal.ZERO, minAmount = BigDecimal.ZERO, dayLimit = BigDecimal.ZERO;
    /**
     * With mode 2, a zero or missing non-swap fee is shown as "0 <currency>" in black instead of
     * the no-fee text.
     */
    public int feeMode = 2;
    /** The amount inputs' watchers, one each, so a rebuilt form can take them off before adding them again. */
    public final AmountTextWatcher sendAmountWatcher = new AmountTextWatcher(this, 1);
    public final AmountTextWatcher toAmountWatcher = new AmountTextWatcher(this, 2);

    public TransferReceiverAdapter pickerState;
    public com.google.android.material.datepicker.c_2 datePicker;
    public WithdrawalCryptoCfgRsp cryptoWithdrawalCfg;
    public WithdrawalFiatCfgRsp fiatWithdrawalCfg;
    public TransferBinding binding;
    public androidx.navigation.NavController navController;

    /**
     * Result launchers are registered during field initialisation, because AndroidX requires
     * registerForActivityResult to be called before the fragment reaches the started state.
     */
    public final ActivityResultLauncher addressPickLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new TransferCallback(this, 0)
    );

    public final ActivityResultLauncher resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new TransferCallback(this, 1)
    );

    /**
     * A non-null book whose type is anything but "PLATFORM", including a null type, makes the
     * remark row visible for non-crypto assets.
     */
    public AddressBook addressBook;
    public SwapCfgRsp swapCfg = null;

    /**
     * Reset to zero in onResume, so trackEvent logs at most once per resume.
     */
    public int tipShownCount = 0;


    @Override
    public final void initData() {
        // Without arguments the screen closes; asset stays null and operateType keeps its TRANSFER
        // default.
        if (getArguments() == null) {
            finish();
            return;
        }
        asset = (Asset) (getArguments().getSerializable("data"));
        // Bundle.getInt returns 0 when the key is absent.
        operateType = getArguments().getInt("operate_type");
    }

    /**
     * An empty field becomes "0", so parsing gives zero and the confirm check fails rather than
     * throwing.
     */
    public static String getTextOrZero(EditText editText) {
        return TextUtils.isEmpty(editText.getText()) ? "0" : editText.getText().toString();
    }

    /**
     * Null asset gives an empty string, so analytics text is built without a null check at the
     * call site.
     */
    public static String getCurrencyCodeOrEmpty(Asset asset) {
        return asset == null ? "" : asset.getCurrencyCode();
    }

    @Override
    public final View createView() {
        // Inflated with no parent and without attaching; the returned root is handed back as the
        // fragment's view.
        View view = getLayoutInflater().inflate(R.layout.fragment_transfer, null, false);
        // Each required child is looked up in turn; the first missing one ends up in the exception.
        int id = R.id.btn_ok;
        lookup:
        {
            Button btnOk = (Button) ViewBindings.findChildViewById(view, id);
            if (btnOk == null) break lookup;

            id = R.id.btn_to_verify;
            TextView btnToVerify = (TextView) ViewBindings.findChildViewById(view, id);
            if (btnToVerify == null) break lookup;

            id = R.id.cl_from;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;

            id = R.id.cl_to;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;

            id = R.id.et_remark;
            EditText etRemark = (EditText) ViewBindings.findChildViewById(view, id);
            if (etRemark == null) break lookup;

            id = R.id.et_send_amount;
            EditText etSendAmount = (EditText) ViewBindings.findChildViewById(view, id);
            if (etSendAmount == null) break lookup;

            id = R.id.et_to_amount;
            EditText etToAmount = (EditText) ViewBindings.findChildViewById(view, id);
            if (etToAmount == null) break lookup;

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, id);
            if (headerView == null) break lookup;
            i0_2 header = i0_2.b(headerView);

            id = R.id.img_from_logo;
            ImageView imgFromLogo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgFromLogo == null) break lookup;

            id = R.id.img_to_logo;
            ImageView imgToLogo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgToLogo == null) break lookup;

            id = R.id.ll;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) break lookup;

            id = R.id.ll_swap;
            LinearLayout llSwap = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llSwap == null) break lookup;

            id = R.id.ll_swap_rate;
            LinearLayout llSwapRate = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llSwapRate == null) break lookup;

            id = R.id.ll_transfer;
            LinearLayout llTransfer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llTransfer == null) break lookup;

            id = R.id.ll_transfer_remark;
            LinearLayout llTransferRemark = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llTransferRemark == null) break lookup;

            id = R.id.progress_bar;
            CircleProgressBar progressBar = (CircleProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) break lookup;

            id = R.id.rb_op_type;
            RadioGroup rbOpType = (RadioGroup) ViewBindings.findChildViewById(view, id);
            if (rbOpType == null) break lookup;

            id = R.id.rb_other;
            RadioButton rbOther = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbOther == null) break lookup;

            id = R.id.rb_self;
            RadioButton rbSelf = (RadioButton) ViewBindings.findChildViewById(view, id);
            if (rbSelf == null) break lookup;

            id = R.id.split;
            if (ViewBindings.findChildViewById(view, id) == null) break lookup;

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (swipeRefreshLayout == null) break lookup;

            id = R.id.tv_amount_tips;
            TextView tvAmountTips = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAmountTips == null) break lookup;

            id = R.id.tv_available;
            TextView tvAvailable = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAvailable == null) break lookup;

            id = R.id.tv_fee_tips;
            TextView tvFeeTips = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFeeTips == null) break lookup;

            id = R.id.tv_from_currency;
            TextView tvFromCurrency = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFromCurrency == null) break lookup;

            id = R.id.tv_from_lab;
            TextView tvFromLab = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFromLab == null) break lookup;

            id = R.id.tv_max;
            TextView tvMax = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvMax == null) break lookup;

            id = R.id.tv_rate;
            TextView tvRate = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvRate == null) break lookup;

            id = R.id.tv_remark_num;
            TextView tvRemarkNum = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvRemarkNum == null) break lookup;

            id = R.id.tv_to;
            TextView tvTo = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTo == null) break lookup;

            id = R.id.tv_to_currency;
            TextView tvToCurrency = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvToCurrency == null) break lookup;

            id = R.id.tv_to_lab;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) break lookup;

            // The layout root must be a LinearLayout or this cast throws.
            LinearLayout root = (LinearLayout) view;
            binding = new TransferBinding(root, btnOk, btnToVerify, etRemark,
                    etSendAmount, etToAmount, header, imgFromLogo, imgToLogo, llSwap,
                    llSwapRate, llTransfer, llTransferRemark, progressBar, rbOpType,
                    rbOther, rbSelf, swipeRefreshLayout, tvAmountTips, tvAvailable,
                    tvFeeTips, tvFromCurrency, tvFromLab, tvMax, tvRate,
                    tvRemarkNum, tvTo, tvToCurrency);
            return root;
        }
        // getResourceName turns the id of the first missing child into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initView(View view) {
        ActivityUtil.setLightStatusBar();
        // Navigation.findNavController walks up from the view and throws if no NavController is
        // attached above it.
        navController = androidx.navigation.Navigation.findNavController(view);
        ((TextView) binding.header.f_2).setText(R.string.title_transfer);
        ((RelativeLayout) binding.header.b).setOnClickListener(new TransferClickListener(this, 2));

        binding.tvFromCurrency.setOnClickListener(new TransferClickListener(this, 9));

        binding.tvToCurrency.setOnClickListener(new TransferClickListener(this, 12));
        // These listeners are set before the check call below, so the first check already fires
        // them.
        binding.rbSelf.setOnCheckedChangeListener(new TransferModeCheckListener(this, 0));
        binding.rbOther.setOnCheckedChangeListener(new TransferModeCheckListener(this, 1));

        // SWAP starts on rb_self; every other type, including the default TRANSFER, starts on
        // rb_other.
        binding.rbOpType.check(operateType == TransactionType.SWAP.value ? R.id.rb_self : R.id.rb_other);

        binding.tvTo.setOnClickListener(new TransferClickListener(this, 16));
        binding.btnOk.setOnClickListener(new TransferClickListener(this, 17));
        // The remark field gets its own watcher in mode 0, separate from the two shared amount
        // watchers.
        binding.etRemark.addTextChangedListener(new AmountTextWatcher(this, 0));

        binding.btnToVerify.setOnClickListener(new TransferClickListener(this, 18));
        binding.swipeRefreshLayout.setOnRefreshListener(new TransferCallback(this, 5));
    }


    @Override
    public final BasePresenter createPresenter() {
        return new TransferPresenter();
    }

    /**
     * Only the first call after each resume reaches the event log; later calls are dropped until
     * onResume clears the counter.
     */
    public final void trackEvent(String event, String depositType) {
        if (tipShownCount == 0) {
            com.bumptech.glide.EventLog.event(event, depositType);
            tipShownCount += 1;
        }
    }

    /**
     * Updates the icon and title of an asset
     *
     * @param imgIcon  The ImageView to display the asset icon
     * @param title    The TextView to display the asset title
     * @param fitAsset The asset to display information for
     */
    public final void updateAssetViews(ImageView imgIcon, TextView title, Asset fitAsset) {
        // Posted to the UI thread, so callers may run on a background thread.
        runOnUiThread(new TransferUiTask(this, fitAsset, imgIcon, title, 1));
    }

    @Override
    public final void networkError() {
        super.networkError();
        // Network errors and request failures post the same task type, with mode 1 here and mode 0
        // in onRequestFailure.
        runOnUiThread(new TransferUiTask2(this, 1));
    }

    /**
     * Both fields are copied to locals and null-checked, since the timer and the sheet may never
     * have been created.
     */
    public final void dismissDialogs() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        BottomDialog bottomDialog = loadingDialog;
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
    }

    /**
     * The swap confirm countdown ran out: the locked rate is no longer valid, so the sheet closes.
     */
    public final void onTimerFinished() {
        dismissDialogs();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Timers and the sheet are released first, then the animation is stopped and flagged.
        dismissDialogs();
        cancelAnimation();
    }

    @Override
    public final void onRequestFailure(String error) {
        super.onRequestFailure(error);
        runOnUiThread(new TransferUiTask2(this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.tipShownCount = 0;
    }

    /**
     * BTC is matched first and always gets eight grouped decimals; other assets are grouped as
     * fiat or, for any other code, as crypto.
     */
    public final String formatAmount(String value) {
        if (asset == null) return value;
        if (asset.getCurrencyCode().equals("BTC")) {
            return AmountFormat.formatGroupedEightDecimals(value);
        }
        if (asset.getAssetCode() == AssetType.FIAT.getCode()) {
            return AmountFormat.formatGroupedAmount(AssetType.FIAT, value);
        }
        return AmountFormat.formatGroupedAmount(AssetType.CRYPTO, value);
    }

    /**
     * Crypto assets always hide the remark row; other assets show it only with a non-PLATFORM
     * address book, so a null book hides it.
     */
    public final void updateAddressBookVisibility() {
        if (asset != null && asset.getAssetCode() == AssetType.CRYPTO.getCode()) {
            binding.llTransferRemark.setVisibility(View.GONE);
        } else if (addressBook != null && !Objects.equals(addressBook.getAddressBookType(), "PLATFORM")) {
            binding.llTransferRemark.setVisibility(View.VISIBLE);
        } else {
            binding.llTransferRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure. With balance 100, min 10,
     * max 1000 and day limit 500: 150 fails the balance check first, 5 fails the scope check, 600
     * passes scope but fails the day limit, and 50 reaches the destination check.
     */
    public final void updateConfirmButton() {
        // The tip is hidden up front; each failing branch that needs it shows it again with its
        // own text.
        binding.tvAmountTips.setVisibility(View.INVISIBLE);
        if (asset == null) {
            binding.btnOk.setEnabled(false);
            return;
        }

        BigDecimal amount = AmountFormat.parseDecimal(getTextOrZero(binding.etSendAmount));
        if (amount.compareTo(BigDecimal.ZERO) <= 0) {
            binding.btnOk.setEnabled(false);
            return;
        }
        // A balance below the amount is reported before min, max or day limits are looked at.
        if (AmountFormat.parseDecimal(asset.getBalance()).compareTo(amount) < 0) {
            binding.tvAmountTips.setText(R.string.tips_amount_out);
            binding.tvAmountTips.setVisibility(View.VISIBLE);
            binding.btnOk.setEnabled(false);
            return;
        }
        // A swap with no target is stopped quietly, with no tip, before any limit checks.
        if (toAsset == null && operateType == TransactionType.SWAP.value) {
            binding.btnOk.setEnabled(false);
            return;
        }
        if (amount.compareTo(maxAmount) > 0 || amount.compareTo(minAmount) < 0) {
            if (asset.getAssetCode() == AssetType.CRYPTO.getCode()) {
                // Both bounds go through formatAmount, so they are shown in the source asset's
                // grouping and precision.
                binding.tvAmountTips.setText(getString(R.string.tips_use_scope_crypto, formatAmount(minAmount.toPlainString()), formatAmount(maxAmount.toPlainString())));
            } else {
                binding.tvAmountTips.setText(getString(R.string.tips_use_scope_fiat, formatAmount(minAmount.toPlainString()), formatAmount(maxAmount.toPlainString())));
            }
            binding.tvAmountTips.setVisibility(View.VISIBLE);
            binding.btnOk.setEnabled(false);
            return;
        }
        if (amount.compareTo(dayLimit) > 0) {
            // The verify button appears only for FAIL or UNKNOWN audit status; other statuses just
            // see the limit tip.
            if (presenter.swapHelper.getAuditStatus() == AccountAuditStatus.FAIL || presenter.swapHelper.getAuditStatus() == AccountAuditStatus.UNKNOWN) {
                binding.btnToVerify.setVisibility(View.VISIBLE);
            } else {
                binding.btnToVerify.setVisibility(View.GONE);
            }
            binding.tvAmountTips.setText(R.string.tips_use_day_limit);
            binding.tvAmountTips.setVisibility(View.VISIBLE);
            binding.btnOk.setEnabled(false);
            return;
        }
        // Once the amount is within every limit, the verify button is hidden again.
        binding.btnToVerify.setVisibility(View.GONE);
        if (operateType == TransactionType.SWAP.value) {
            if (toAsset == null) {
                binding.btnOk.setEnabled(false);
            } else {
                binding.btnOk.setEnabled(true);
            }
        } else {
            // For non-swap operations the destination counts as chosen only when tvTo shows text.
            if (TextUtils.isEmpty(binding.tvTo.getText().toString())) {
                binding.btnOk.setEnabled(false);
            } else {
                binding.btnOk.setEnabled(true);
            }
        }
    }

    /**
     * op must be non-null, since it is compared with equals below; the label gets a tip icon and a
     * listener carrying op and fee.
     */
    public final void bindFeeViews(String op, BigDecimal fee, String currencyCode, TextView labelView, TextView valueView) {
        labelView.setText(R.string.lab_fee);
        labelView.setOnClickListener(new MultiActionClickListener(this, op, fee, 0));
        labelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tips, 0);
        labelView.setCompoundDrawablePadding(12);

        // compareTo is used so a fee such as 0.00 also counts as zero, whatever its scale.
        if (fee == null || BigDecimal.ZERO.compareTo(fee) == 0) {
            valueView.setTextColor(ContextCompat.getColor(activity, R.color.color_tips));
            if (op.equals("swap")) {
                valueView.setText(R.string.tips_no_swap_fee);
            } else if (feeMode == 2) {
                valueView.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
                valueView.setText(getString(R.string.tips_fee_amount, "0", currencyCode));
            } else {
                valueView.setText(R.string.tips_no_fee);
            }
        } else {
            valueView.setTextColor(ContextCompat.getColor(activity, R.color.text_black));
            // Trailing zeros are stripped, so a fee of 1.500 is shown as "1.5".
            valueView.setText(getString(R.string.tips_fee_amount, fee.stripTrailingZeros().toPlainString(), currencyCode));
        }
    }

    public final void showRateTips(int resId, String fromAmount, String toAmount) {
        String title = getString(R.string.title_tips);
        // Both amounts are grouped as fiat and joined as "from/to", e.g. "1/7.1", and "USD" is
        // passed as the second format argument.
        String message = getString(resId, AmountFormat.formatGroupedAmount(AssetType.FIAT, fromAmount) + "/" + AmountFormat.formatGroupedAmount(AssetType.FIAT, toAmount), "USD");
        new CommonDialog(
                activity,
                title,
                message,
                R.string.btn_i_known,
                false,
                null
        ).show();
    }

    public final void cancelAnimation() {
        // The flag is set even when no animation is running.
        destroyed2 = true;
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null && valueAnimator.isRunning()) {
            animator.cancel();
        }
    }

    /**
     * Closes the loading view, stores the asset and config, then posts a header update and a
     * config-specific update to the UI thread, logging the page view between the two posts.
     */
    public final void onCryptoCfgLoaded(Asset asset, WithdrawalCryptoCfgRsp cfg) {
        closeLoading();
        this.asset = asset;
        this.cryptoWithdrawalCfg = cfg;
        runOnUiThread(new TransferUiUpdater(this, asset, null));
        trackEvent("otherswithdraw_pageexp", "货币类型：" + getCurrencyCodeOrEmpty(asset));
        runOnUiThread(new androidx.emoji2.text.ResultUiTask(this, asset, cfg, 2));
    }

    /**
     * Same sequence as the crypto case, but it keeps the fiat config and posts it through a
     * DispatchTask.
     */
    public final void onFiatCfgLoaded(Asset asset, WithdrawalFiatCfgRsp cfg) {
        closeLoading();
        this.asset = asset;
        this.fiatWithdrawalCfg = cfg;
        runOnUiThread(new TransferUiUpdater(this, asset, null));
        trackEvent("otherswithdraw_pageexp", "货币类型：" + getCurrencyCodeOrEmpty(asset));
        runOnUiThread(new DispatchTask(14, this, cfg));
    }

    /**
     * Reformats the entered send amount to suit the given asset: an empty field clears both amount
     * fields, while an asset that is not BTC, fiat or crypto leaves the text unchanged.
     */
    public final void updateAmountByAsset(Asset toAsset1) {
        if (toAsset1 == null) {
            return;
        }
        String str = binding.etSendAmount.getText().toString();
        if (TextUtils.isEmpty(str)) {
            binding.etSendAmount.setText("");
            binding.etToAmount.setText("");
        } else if ("BTC".equals(toAsset1.getCurrencyCode())) {
            binding.etSendAmount.setText(AmountFormat.formatPlainEightDecimals(str));
        } else if (toAsset1.getAssetCode() == AssetType.FIAT.getCode()) {
            binding.etSendAmount.setText(AmountFormat.formatPlainAmount(AssetType.FIAT, str));
        } else if (toAsset1.getAssetCode() == AssetType.CRYPTO.getCode()) {
            binding.etSendAmount.setText(AmountFormat.formatPlainAmount(AssetType.CRYPTO, str));
        }
    }
}
