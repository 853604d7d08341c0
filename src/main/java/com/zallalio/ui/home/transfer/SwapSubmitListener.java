/*
 * Submits a currency swap when the confirm button is tapped. It logs the from and to currency
 * codes and the amount, then fills a parameter map from the captured assets, swap type, source
 * amount, lock id and formatted fee. The map is encoded as JSON and posted through
 * AppApi.submitSwap, with a TransferResultCallback bound to the fragment's presenter. Loading is
 * shown before the request is sent, and the dialogs are closed once it has been issued.
 */
package com.zallalio.ui.home.transfer;

import android.view.View;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.presenter.TransferPresenter;
import app.task2.TransferResultCallback;
import app.util.JsonEncoder;

import java.math.BigDecimal;
import java.util.HashMap;

/*
 * Swap: submit confirmation.
 */
public final class SwapSubmitListener implements View.OnClickListener {
   public final Asset fromAsset;
   public final Asset toAsset;
   /**
    * Used only in the log line, where it is labelled USD; the request sends fromAmount instead.
    */
   public final String amount;
   public final int swapType;
   public final String fromAmount;
   public final BigDecimal procedureFee;
   public final String lockId;

   public final TransferFragment fragment;

   public SwapSubmitListener(TransferFragment fragment, Asset fromAsset, Asset toAsset, String amount, int swapType, String fromAmount, BigDecimal procedureFee, String lockId) {
      this.fragment = fragment;
      this.fromAsset = fromAsset;
      this.toAsset = toAsset;
      this.amount = amount;
      this.swapType = swapType;
      this.fromAmount = fromAmount;
      this.procedureFee = procedureFee;
      this.lockId = lockId;
   }

   @Override
   public final void onClick(View v) {
      com.bumptech.glide.EventLog.event("withdrawconfirm_confirm_click", "转出货币：" + fragment.getCurrencyCodeOrEmpty(fromAsset) + "，转入货币：" + fragment.getCurrencyCodeOrEmpty(toAsset) +
              "，转账金额：" + amount + "USD");
      // The fragment's presenter must be a TransferPresenter, or the cast throws before anything
      // is sent.
      TransferPresenter presenter = (TransferPresenter) fragment.presenter;
      String fromCurrencyCode = fromAsset.getCurrencyCode();
      String toCurrencyCode = toAsset.getCurrencyCode();
      BigDecimal fee = procedureFee;
      // A zero fee becomes "0"; a fee such as 0.0150 becomes "0.015".
      String feeText = (fee.signum() == 0 ? BigDecimal.ZERO : fee.stripTrailingZeros()).toPlainString();
      HashMap<String, Object> map = new HashMap<>();
      map.put("swapType", swapType);
      map.put("fromCode", fromCurrencyCode);
      map.put("fromAmount", fromAmount);
      map.put("toCode", toCurrencyCode);
      map.put("lockId", lockId);
      map.put("procedureFee", feeText);
      ((BaseFragment) presenter.getView()).showLoading();
      AppApi.instance.submitSwap(JsonEncoder.INSTANCE.encode(map), new TransferResultCallback(presenter, 1));
      // Dialogs close only after the request has been issued, so an exception in building it
      // leaves them open.
      fragment.dismissDialogs();
   }
}
