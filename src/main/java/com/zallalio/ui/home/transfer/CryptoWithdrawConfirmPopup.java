/*
 * Builds and shows the bottom-sheet confirmation for a crypto withdrawal, as a Runnable that the
 * caller can post. It fills a PopSendBinding layout from the constructor's values. Row 1 is the
 * recipient (a platform user when accountType is 1, otherwise the network), row 2 is the address,
 * rows 3 and 4 are the amount and fee, and row 5 is the net amount received. The dialog goes into
 * the fragment's shared loadingDialog field, which the close button (TransferClickListener action
 * 10) uses to dismiss it. OK passes the captured values to CryptoWithdrawConfirmListener.
 */
package com.zallalio.ui.home.transfer;

import android.view.View;

import app.account.AssetType;
import app.popup.PopSendBinding;
import app.util.AmountFormat;

import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

import java.math.BigDecimal;

public final class CryptoWithdrawConfirmPopup implements Runnable {

    public final Asset asset;
    public final int accountType;
    public final AddressBook addressBook;
    public final String amountText;
    public final BigDecimal amount;
    /**
     * Net amount after fees. It is used only for display and to decide whether OK is enabled, and
     * is not passed to the confirm listener.
     */
    public final BigDecimal receiveAmount;
    public final TransferFragment fragment;

    public CryptoWithdrawConfirmPopup(TransferFragment fragment, Asset asset, int accountType, AddressBook addressBook, String amountText, BigDecimal amount, BigDecimal receiveAmount) {
        this.fragment = fragment;
        this.asset = asset;
        this.accountType = accountType;
        this.addressBook = addressBook;
        this.amountText = amountText;
        this.amount = amount;
        this.receiveAmount = receiveAmount;
    }

    @Override
    public final void run() {
        // Builds a new dialog only when none is showing, so a repeated post cannot stack a second
        // sheet or overwrite the loadingDialog reference that dismissal relies on.
        if (fragment.loadingDialog == null || !fragment.loadingDialog.isShowing()) {
            // Logs an analytics event with the currency code, or an empty string when there is
            // none, and whether the recipient is in-platform (accountType 1) or external.
            com.bumptech.glide.EventLog.event("otherswithdrawconfirm_pageexp", "货币类型：" + TransferFragment.getCurrencyCodeOrEmpty(asset) + "，转账对象类型：" + (accountType == 1 ? "站内用户" : "站外用户"));
            PopSendBinding binding1 = PopSendBinding.inflate(fragment.getLayoutInflater());
            fragment.loadingDialog = new BottomDialog(fragment.activity, binding1.root, binding1.rootRow);
            TransferClickListener closeClick = new TransferClickListener(fragment, 10);
            binding1.closeImage.setOnClickListener(closeClick);
            // accountType 1 is another platform user: row 1 shows the contact's remark and account
            // on two lines, and row 2 is hidden because there is no chain address.
            if (accountType == 1) {
                binding1.label1.setText(R.string.lab_zallalio_receiver);
                binding1.content1.setText(addressBook.getPlatformExtInfo().getRemark()
                        + "\n" + addressBook.getPlatformExtInfo().getUserAccount());
                binding1.row2.setVisibility(View.GONE);
            } else {
                binding1.label1.setText(R.string.lab_channel);
                binding1.content1.setText(fragment.network);
                binding1.label2.setText(R.string.lab_address);
                String address = addressBook.getCryptoExtInfo().getAddress();
                // Addresses longer than 25 characters are split after the 25th; for example, a
                // 42-character address shows 25 characters, a newline, then the remaining 17.
                // Shorter addresses are shown as they are.
                if (address.length() > 25) {
                    binding1.content22.setText(address.substring(0, 25) + "\n" + address.substring(25));
                } else {
                    binding1.content22.setText(address);
                }
            }
            binding1.label3.setText(R.string.lab_withdrawal_amount);
            binding1.content31.setText(amountText);
            binding1.content31.setVisibility(View.VISIBLE);
            binding1.content32.setText(asset.getCurrencyCode());
            // The fragment fills the fee label and value in row 4 for the "crypto" fee kind, based
            // on the gross amount and currency.
            fragment.bindFeeViews("crypto", amount,
                    asset.getCurrencyCode(), binding1.label4, binding1.content42);
            binding1.row5.setVisibility(View.VISIBLE);
            binding1.label5.setText(R.string.lab_actual_receive);
            binding1.content51.setVisibility(View.VISIBLE);
            binding1.content52.setText(asset.getCurrencyCode());
            // A zero or negative net amount, meaning the fees consume the whole withdrawal, shows
            // "0" and disables OK so the withdrawal cannot be submitted.
            if (receiveAmount.compareTo(BigDecimal.ZERO) > 0) {
                String btcAmount;
                // BTC is formatted to eight decimals from the plain string with trailing zeros
                // stripped; every other currency uses the generic crypto formatting.
                if (fragment.asset.getCurrencyCode().equals("BTC")) {
                    btcAmount = AmountFormat.formatPlainEightDecimals(receiveAmount.signum() == 0 ? BigDecimal.ZERO.stripTrailingZeros().toPlainString() : receiveAmount.stripTrailingZeros().toPlainString());
                } else {
                    btcAmount = AmountFormat.formatPlainDecimal(AssetType.CRYPTO, receiveAmount);
                }
                binding1.content51.setText(btcAmount);
            } else {
                binding1.content51.setText("0");
                binding1.okButton.setEnabled(false);
            }
            if (accountType == 1) {
                binding1.tipsText.setText(R.string.tips_send_to_plat);
            } else {
                binding1.tipsText.setText(R.string.tips_send_to_crypto);
            }
            // The listener receives the gross amount and its original text, not receiveAmount.
            CryptoWithdrawConfirmListener callback = new CryptoWithdrawConfirmListener(fragment, asset, accountType, addressBook, amountText, amount);
            binding1.okButton.setOnClickListener(callback);
            fragment.loadingDialog.show(fragment.binding.root);
        }
    }
}
