/*
 * Builds and shows the bottom-sheet confirmation for a fiat withdrawal. It does this only when no
 * dialog is already showing: it inflates PopSendBinding into a new BottomDialog and stores it in
 * the fragment's loadingDialog field. It then fills the recipient, amount, fee, net-received and
 * optional remark rows from the constructor values. The close button is wired to
 * TransferClickListener action 11 and OK to FiatWithdrawConfirmListener. Nothing is recalculated
 * here; the caller supplies both the gross and the net amounts.
 */
package com.zallalio.ui.home.transfer;

import android.text.TextUtils;
import android.view.View;

import app.account.AssetType;
import app.popup.PopSendBinding;
import app.util.AmountFormat;

import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

import java.math.BigDecimal;

public final class FiatWithdrawConfirmPopup implements Runnable {

    public final Asset asset;
    public final int accountType;
    public final AddressBook addressBook;
    public final String amountText;
    public final BigDecimal amount;
    public final BigDecimal receiveAmount;
    public final String remark;
    public final TransferFragment fragment;

    public FiatWithdrawConfirmPopup(TransferFragment fragment, Asset asset, int accountType, AddressBook addressBook, String amountText, BigDecimal amount, BigDecimal receiveAmount, String remark) {
        this.fragment = fragment;
        this.asset = asset;
        this.accountType = accountType;
        this.addressBook = addressBook;
        this.amountText = amountText;
        this.amount = amount;
        this.receiveAmount = receiveAmount;
        this.remark = remark;
    }

    @Override
    public final void run() {
        // The guard keeps a second post from replacing a dialog that is already visible, since
        // close and other handlers reach the dialog only through loadingDialog.
        if (fragment.loadingDialog == null || !fragment.loadingDialog.isShowing()) {
            com.bumptech.glide.EventLog.event("otherswithdrawconfirm_pageexp", "货币类型：" + TransferFragment.getCurrencyCodeOrEmpty(asset) + "，转账对象类型：" + (accountType == 1 ? "站内用户" : "站外用户"));
            PopSendBinding binding1 = PopSendBinding.inflate(fragment.getLayoutInflater());
            fragment.loadingDialog = new BottomDialog(fragment.activity, binding1.root, binding1.rootRow);
            TransferClickListener closeListener = new TransferClickListener(fragment, 11);
            binding1.closeImage.setOnClickListener(closeListener);
            // A platform user (accountType 1) is shown by remark and platform account; any other
            // recipient is shown by remark and account number on a second line.
            if (accountType == 1) {
                binding1.label1.setText(R.string.lab_zallalio_receiver);
                binding1.content1.setText(addressBook.getPlatformExtInfo().getRemark()
                        + "\n" + addressBook.getPlatformExtInfo().getUserAccount());
            } else {
                binding1.label1.setText(R.string.lab_receive_account1);
                binding1.content1.setText(addressBook.getFiatExtInfo().getRemark()
                        + "\n" + addressBook.getFiatExtInfo().getAccountNo());
            }
            binding1.label2.setText(R.string.lab_withdrawal_amount);
            binding1.content21.setText(amountText);
            binding1.content21.setVisibility(View.VISIBLE);
            binding1.content22.setText(asset.getCurrencyCode());
            // Row 3 gets the fee for the "fiat" kind, computed by the fragment from the gross
            // amount.
            fragment.bindFeeViews("fiat", amount,
                    asset.getCurrencyCode(), binding1.label3, binding1.content32);
            binding1.label4.setText(R.string.lab_actual_receive);
            binding1.content41.setVisibility(View.VISIBLE);
            binding1.content42.setText(asset.getCurrencyCode());
            // A positive net amount is formatted with fiat precision. Zero or less shows "0" and
            // disables OK, so a transfer whose fees exceed the amount cannot be confirmed.
            if (receiveAmount.compareTo(BigDecimal.ZERO) > 0) {
                binding1.content41.setText(AmountFormat.formatPlainDecimal(AssetType.FIAT, receiveAmount));
            } else {
                binding1.content41.setText("0");
                binding1.okButton.setEnabled(false);
            }
            if (accountType == 1) {
                binding1.tipsText.setText(R.string.tips_send_to_plat);
            } else {
                // Row 5 appears only for external recipients with a non-empty remark; a null or
                // empty remark leaves it untouched.
                if (!TextUtils.isEmpty(remark)) {
                    binding1.row5.setVisibility(View.VISIBLE);
                    binding1.label5.setText(R.string.lab_tx_remark);
                    binding1.content52.setText(remark);
                }
                binding1.tipsText.setText(R.string.tips_send_to_fiat);
            }
            // The remark is passed on even for platform recipients, where it is not displayed.
            FiatWithdrawConfirmListener callback = new FiatWithdrawConfirmListener(fragment, asset, accountType, addressBook, amountText, amount, remark);
            binding1.okButton.setOnClickListener(callback);
            fragment.loadingDialog.show(fragment.binding.root);
        }
    }
}
