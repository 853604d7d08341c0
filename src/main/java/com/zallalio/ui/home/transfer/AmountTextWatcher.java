/*
 * Reacts to edits in the transfer screen's text fields, and mode picks which field: mode 0 updates
 * the remark length counter, mode 1 mirrors the send amount into the receive field, and any other
 * mode mirrors the receive amount back into the send field. Conversion runs only in swap mode and
 * only for the field that has focus. That stops the other field's setText, which fires that
 * field's own watcher, from converting straight back. Both directions use fragment.feeAmount as
 * the rate.
 */
package com.zallalio.ui.home.transfer;

import android.text.TextUtils;

import com.zallalio.bean.rsp.Asset;
import com.zallalio.ui.home.presenter.TransferPresenter;
import app.account.AssetType;
import app.account.TransactionType;
import app.locale.TextWatcherAdapter;
import app.util.AmountFormat;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class AmountTextWatcher extends TextWatcherAdapter {
   public final int mode;

   public final TransferFragment fragment;

   public AmountTextWatcher(TransferFragment fragment, int mode) {
      super();
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onTextChanged(CharSequence s, int st, int b, int c) {
      switch (mode) {
         case 0:
            // Shows the current length out of 70. For example, 12 typed characters read 12/70.
            // Nothing in this watcher stops input past 70.
            fragment.binding.tvRemarkNum.setText(s.length() + "/70");
            break;

         case 1:    // from amount changed
         {
            TransferFragment transferFragment = fragment;
            if (transferFragment.operateType == TransactionType.SWAP.value && transferFragment.binding.etSendAmount.hasFocus()) {
               // Clearing the send field clears the receive field, and the break leaves the switch
               // before updateConfirmButton runs.
               if (TextUtils.isEmpty(s)) {
                  transferFragment.binding.etToAmount.setText("");
                  break;
               }
               // The forward conversion is left to TransferPresenter.convertAmount, which gets the
               // rate, the target asset and the send text.
               String rate = TransferPresenter.convertAmount(transferFragment.feeAmount, transferFragment.toAsset, TransferFragment.getTextOrZero(transferFragment.binding.etSendAmount));
               transferFragment.binding.etToAmount.setText(rate);
            }
            // This runs for every mode-1 edit, swap or not, so the button also follows plain
            // transfers.
            transferFragment.updateConfirmButton();
         }
         break;

         default:   // to amount changed
         {
            TransferFragment transferFragment = fragment;
            if (transferFragment.operateType == TransactionType.SWAP.value) {
               if (transferFragment.binding.etToAmount.hasFocus()) {
                  String amount = "";
                  if (TextUtils.isEmpty(s)) {
                     transferFragment.binding.etSendAmount.setText("");
                     break;
                  }
                  BigDecimal rate = transferFragment.feeAmount;
                  Asset fromAsset = transferFragment.asset;
                  String toText = TransferFragment.getTextOrZero(transferFragment.binding.etToAmount);
                  if (fromAsset != null && rate != null) {
                     // A zero rate throws here, and unparsable text reads as zero. On a throw the
                     // amount stays empty and the from field is cleared.
                     try {
                        // Asset code 0 gets 6 decimals and any other code gets 2, rounding down.
                        // For example, 10 received at rate 3 gives 3.333333 for code 0 and 3.33
                        // otherwise.
                        int scale = fromAsset.getAssetCode() == 0 ? 6 : 2;
                        BigDecimal value = AmountFormat.parseDecimal(toText).divide(rate, scale, RoundingMode.DOWN);
                        amount = AmountFormat.formatPlainDecimal(AssetType.get(fromAsset.getAssetCode()), value);
                     } catch (Exception e) {
                        // the amount stays empty when the input can't be converted
                     }
                  }
                  // An empty amount here, from a null asset or rate or a failed division, clears
                  // the send field.
                  transferFragment.binding.etSendAmount.setText(amount);
               }
               // Unlike mode 1, this refreshes the button only in swap mode.
               transferFragment.updateConfirmButton();
            }
         }
         break;
      }
   }
}
