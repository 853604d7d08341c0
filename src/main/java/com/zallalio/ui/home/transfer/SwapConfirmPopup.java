/*
 * Builds and shows the swap confirmation sheet: the amount sold, the exchange rate, the fee and
 * the amount bought. It converts the entered amount to USD once and uses that value both in the
 * analytics event and in the SwapSubmitListener attached to OK. After showing the dialog it starts
 * a ConfirmCodeTimer with the OK button and a TransferCallback with action 4. The timer is stored
 * in fragment.countDownTimer, next to the dialog in loadingDialog, so other fragment code can
 * reach both. The close button uses TransferClickListener action 13.
 */
package com.zallalio.ui.home.transfer;

import android.view.View;

import app.account.AssetType;
import app.popup.PopSendBinding;
import app.home.handlers.AssetManager;
import app.util.AmountFormat;
import app.util.ConfirmCodeTimer;

import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

import java.math.BigDecimal;

public final class SwapConfirmPopup implements Runnable {

    public final Asset fromAsset;
    public final Asset toAsset;
    public final String amountText;
    public final String rateText;
    public final BigDecimal fromAmount;
    public final BigDecimal receiveAmount;
    public final int swapType;
    public final String memo;
    public final TransferFragment fragment;

    public SwapConfirmPopup(TransferFragment fragment, Asset fromAsset, String amountText, Asset toAsset, String rateText, BigDecimal fromAmount, BigDecimal receiveAmount, int swapType, String memo) {
        this.fragment = fragment;
        this.fromAsset = fromAsset;
        this.amountText = amountText;
        this.toAsset = toAsset;
        this.rateText = rateText;
        this.fromAmount = fromAmount;
        this.receiveAmount = receiveAmount;
        this.swapType = swapType;
        this.memo = memo;
    }

    @Override
    public final void run() {
        if (fragment.loadingDialog == null || !fragment.loadingDialog.isShowing()) {
            // The USD value is computed once here so the logged figure and the one sent with the
            // submission match.
            String usdAmount = AssetManager.instance.getAssetUSDPrice(fromAsset.getCurrencyCode(), amountText);
            com.bumptech.glide.EventLog.event("withdrawconfirm_pageexp", "转出货币：" + fromAsset.getCurrencyCode() + "，转入货币：" + TransferFragment.getCurrencyCodeOrEmpty(toAsset) + "，转账金额：" + usdAmount + "USD");
            PopSendBinding binding1 = PopSendBinding.inflate(fragment.getLayoutInflater());
            fragment.loadingDialog = new BottomDialog(fragment.activity, binding1.root, binding1.rootRow);
            TransferClickListener closeClick = new TransferClickListener(fragment, 13);
            binding1.closeImage.setOnClickListener(closeClick);
            // The sold amount is normalised for the source asset's type before it is placed into
            // the "amount currency" string.
            String tempAmount = AmountFormat.formatPlainAmount(AssetType.get(fromAsset.getAssetCode()), amountText);
            binding1.label1.setText(R.string.lab_sell);
            binding1.content1.setText(fragment.getString(R.string.str_amount, tempAmount, fromAsset.getCurrencyCode()));
            binding1.label2.setText(R.string.lab_rate);
            // The rate row shows the caller-supplied rate text between the source and target
            // currency codes, unchanged.
            binding1.content22.setText(fragment.getString(R.string.str_exchange_rate, fromAsset.getCurrencyCode(), rateText, toAsset.getCurrencyCode()));
            // The fee is computed from fromAmount and shown in the source currency in row 3.
            fragment.bindFeeViews("swap", fromAmount,
                    fromAsset.getCurrencyCode(), binding1.label3, binding1.content32);
            binding1.label4.setText(R.string.lab_buy);
            binding1.content41.setVisibility(View.VISIBLE);
            binding1.content42.setText(toAsset.getCurrencyCode());
            // The bought amount is formatted with the target asset's precision. A zero or negative
            // amount shows "0" and disables OK.
            if (receiveAmount.compareTo(BigDecimal.ZERO) > 0) {
                binding1.content41.setText(AmountFormat.formatPlainDecimal((AssetType.get(toAsset.getAssetCode())), receiveAmount));
            } else {
                binding1.content41.setText("0");
                binding1.okButton.setEnabled(false);
            }
            binding1.tipsText.setText(R.string.tips_swap);
            SwapSubmitListener submitListener = new SwapSubmitListener(fragment, fromAsset, toAsset, usdAmount, swapType, amountText, fromAmount, memo);
            binding1.okButton.setOnClickListener(submitListener);
            fragment.loadingDialog.show(binding1.root);
            // The timer is created only after the dialog is shown and replaces any earlier
            // reference in the fragment; what it does with the button is defined in
            // ConfirmCodeTimer.
            fragment.countDownTimer = new ConfirmCodeTimer(fragment.activity, binding1.okButton, new TransferCallback(fragment, 4));
            fragment.countDownTimer.start();
        }
    }
}
