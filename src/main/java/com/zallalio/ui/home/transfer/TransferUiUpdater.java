/*
 * A runnable that updates the transfer screen, and the constructor decides the work: the
 * three-argument form sets mode 0 and the two-argument form sets mode 1. Mode 0 sets decimal input
 * filters on the send and receive fields from the given assets. Mode 1 stops the pull-to-refresh
 * and redraws both asset rows, the rate text, the fee tips and the available balance. It reads
 * these from the fragment's asset and toAsset.
 */
package com.zallalio.ui.home.transfer;

import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;
import app.account.AssetType;
import app.popup.TransferBinding;
import app.util.AmountFormat;

import java.util.Objects;

public final class TransferUiUpdater implements Runnable {
   public final int mode;

   public final TransferFragment fragment;
   public final Asset fromAsset;
   /**
    * This is null in mode 1, so the event text there gets the to currency from
    * getCurrencyCodeOrEmpty(null).
    */
   public final Asset toAsset;

   public TransferUiUpdater(TransferFragment fragment, Asset fromAsset) {
      super();
      mode = 1;

      this.fragment = fragment;
      this.fromAsset = fromAsset;
      this.toAsset = null;
   }

   public TransferUiUpdater(TransferFragment fragment, Asset fromAsset, Asset toAsset) {
      mode = 0;

      this.fragment = fragment;
      this.fromAsset = fromAsset;
      this.toAsset = toAsset;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0:   // applies the input filters for both assets
            if (fromAsset != null) {
               // A currency code of exactly BTC gets 8 digits before the asset-type rule applies.
               // Other crypto gets 6, and every other asset gets 2.
               if (Objects.equals(fromAsset.getCurrencyCode(), "BTC")) {
                  fragment.binding.etSendAmount.setFilters(AmountFormat.filters8Digits);
               } else {
                  fragment.binding.etSendAmount.setFilters((fromAsset.getAssetCode() == AssetType.CRYPTO.getCode())
                          ? AmountFormat.filters6Digits : AmountFormat.filters2Digits);
               }
            }
            // The receive field has no BTC check and goes by asset code alone.
            if (toAsset != null) {
               fragment.binding.etToAmount.setFilters((toAsset.getAssetCode() == AssetType.CRYPTO.getCode())
                       ? AmountFormat.filters6Digits : AmountFormat.filters2Digits);
            }
            break;

         default:   // refreshes the page after loading
            fragment.binding.swipeRefreshLayout.setRefreshing(false);
            // The event uses the constructor's fromAsset, but the views below read fragment.asset
            // and fragment.toAsset.
            fragment.trackEvent("withdraw_pageexp", "转出货币：" + fragment.getCurrencyCodeOrEmpty(fromAsset) +
                    "，转入货币：" + fragment.getCurrencyCodeOrEmpty(toAsset));
            TransferFragment fragment1 = fragment;
            TransferBinding binding = fragment1.binding;
            fragment1.updateAssetViews(binding.imgFromLogo, binding.tvFromCurrency, fragment1.asset);
            TransferFragment fragment2 = fragment;
            TransferBinding binding2 = fragment2.binding;
            fragment2.updateAssetViews(binding2.imgToLogo, binding2.tvToCurrency, fragment2.toAsset);
            String dft = fragment.getString(R.string.str_default);
            // A missing asset shows the default string in the rate text. For example, with no
            // toAsset the text gets the from code and the default string.
            String fromCurrency = (fragment.asset == null) ? dft : fragment.asset.getCurrencyCode();
            String toCurrency = (fragment.toAsset == null) ? dft : fragment.toAsset.getCurrencyCode();
            // The fee tips go back to the default string on every refresh.
            fragment.binding.tvFeeTips.setText(dft);
            fragment.binding.tvRate.setText(fragment.getString(R.string.tips_rate, fromCurrency, toCurrency));
            // With no asset, the available balance text keeps its previous value.
            if (fragment.asset != null) {
               fragment.binding.tvAvailable.setText(fragment.getString(R.string.tips_usable_swap, fragment.formatAmount(fragment.asset.getBalance())));
            }
            break;
      }
   }
}
