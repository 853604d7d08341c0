/*
 * Carries a target and three untyped arguments into one of four UI updates, chosen by the action
 * code. Code 0 builds a platform AddressBook entry for AddContractActivity. Code 1 shows an
 * asset's icon and code in two views. Code 2 applies a swap configuration to TransferFragment and
 * zeroes the limits when none is given. Any other code shows a fee and limit dialog. The casts of
 * target and arguments must match the chosen code, or run throws ClassCastException.
 */
package com.zallalio.ui.home.transfer;

import android.widget.ImageView;
import android.widget.TextView;

import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.SwapCfgRsp;
import com.zallalio.bean.rsp.SwapPair;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.widgets.CommonDialog;
import com.zallalio.wallet.R;
import app.popup.TransferBinding;
import app.util.AmountFormat;
import app.util.ImageLoader;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class TransferUiTask implements Runnable {
    public final int action;
    /**
     * Cast in run to AddContractActivity for code 0 and to TransferFragment for every other code.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TransferUiTask(Object target, Object arg1, Object arg2, Object arg3, int action) {
        this.action = action;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                AddContractActivity activity = (AddContractActivity) target;

                String userId = (String) arg1;
                String account = (String) arg2;
                String userName = (String) arg3;
                // arg1, arg2 and arg3 become the user id, account and name of a new
                // PlatformExtInfo, which is wrapped in an AddressBook and passed to
                // returnAddressBook.
                AddressBook.PlatformExtInfo info = new AddressBook.PlatformExtInfo();
                info.setUserId(userId);
                info.setUserAccount(account);
                info.setUserName(userName);
                activity.returnAddressBook(new AddressBook(info));
                break;
            }
            case 1: {
                TransferFragment fragment = (TransferFragment) target;
                Asset asset = (Asset) arg1;
                ImageView icon = (ImageView) arg2;
                TextView name = (TextView) arg3;
                // A null asset shows the load-failure image and the select-coin hint in place of a
                // currency.
                if (asset == null) {
                    icon.setImageResource(R.mipmap.img_load_fail);
                    name.setText(R.string.hint_select_coin);
                } else {
                    name.setText(asset.getCurrencyCode());
                    ImageLoader.loadImageWithFallback(fragment.activity, icon, asset.getCurrencyLogoUrl());
                }

                break;
            }
            case 2: {
                TransferFragment fragment = (TransferFragment) target;
                TransferBinding binding = fragment.binding;
                SwapCfgRsp rsp = (SwapCfgRsp) arg1;
                Asset asset = (Asset) arg2;
                // Refreshing stops first, whether or not a config arrived.
                binding.swipeRefreshLayout.setRefreshing(false);
                fragment.updateAssetViews(binding.imgFromLogo, binding.tvFromCurrency, fragment.asset);
                fragment.updateAssetViews(binding.imgToLogo, binding.tvToCurrency, fragment.toAsset);

                // With no config, each currency code falls back to the default string when its
                // asset is null, and fee, min, max and daily limit all become zero.
                if (null == rsp) {
                    String str = fragment.getString(R.string.str_default);
                    final String fromCode = null != fragment.asset ? fragment.asset.getCurrencyCode() : str;
                    final String toCode = null != fragment.toAsset ? fragment.toAsset.getCurrencyCode() : str;
                    binding.tvFeeTips.setText(str);
                    binding.tvRate.setText(fragment.getString(R.string.tips_rate, fromCode, toCode));
                    fragment.feeAmount = fragment.minAmount = fragment.maxAmount = fragment.dayLimit = BigDecimal.ZERO;
                } else {
                    fragment.swapCfg = rsp;
                    fragment.minAmount = AmountFormat.parseDecimal(rsp.getMinSwapAmount());
                    fragment.maxAmount = AmountFormat.parseDecimal(rsp.getMaxSwapAmount());
                    fragment.dayLimit = rsp.getDayUsableAmount();
                    // fragment.asset is used here without a null check, so this branch needs a
                    // selected from-asset.
                    binding.tvAvailable.setText(fragment.getString(R.string.tips_usable_swap, fragment.formatAmount(fragment.asset.getBalance())));
                    // Finds the pair for the from and to assets; a missing pair, or a rate that
                    // BigDecimal cannot parse, gives zero.
                    SwapPair pair = ((TransferPresenter) fragment.presenter).swapHelper.findSwapPair(fragment.asset, fragment.toAsset);
                    BigDecimal rate;
                    if (null == pair) {
                        rate = BigDecimal.ZERO;
                    } else {
                        try {
                            rate = new BigDecimal(pair.getRate());
                        } catch (Exception e) {
                            rate = BigDecimal.ZERO;
                        }
                    }
                    // The rate is stored in feeAmount after a round trip through toPlainString and
                    // AmountFormat.parseDecimal.
                    fragment.feeAmount = AmountFormat.parseDecimal(rate.toPlainString());
                    BigDecimal feeAmount = fragment.feeAmount;
                    // A zero is swapped for a scale-0 zero so that it prints as "0" whatever its
                    // scale, while other values lose trailing zeros, so 1.2500 prints as 1.25; the
                    // codes come from arg2 and arg3, not from fragment.asset.
                    binding.tvFeeTips.setText(fragment.getString(R.string.str_exchange_rate, asset.getCurrencyCode(),
                            (feeAmount.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : feeAmount.stripTrailingZeros())
                                    .toPlainString(), ((Asset) arg3).getCurrencyCode()));
                    binding.tvRate.setText(fragment.getString(R.string.tips_rate, fragment.asset.getCurrencyCode(), fragment.toAsset.getCurrencyCode()));

                    // TransferUiTask2 action 6 is queued only when a config was applied, never in
                    // the null branch.
                    fragment.runOnUiThread(new TransferUiTask2(fragment, 6));
                }
                // Runs in both branches, after the limits and rate above are set.
                fragment.updateAmountByAsset(asset);
                break;
            }
            default: {
                TransferFragment fragment = (TransferFragment) target;
                BigDecimal minAmount = AmountFormat.parseDecimal((String) arg1);
                // arg1 is a fraction turned into a percentage: 0.0015 moves two places to 0.15 and
                // prints as "0.15%", and zero prints as "0%".
                BigDecimal percent = minAmount.movePointRight(2);
                BigDecimal stripped = percent.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0)
                        : percent.stripTrailingZeros();
                String rate = new StringBuilder().append(stripped.toPlainString())
                        .append("%")
                        .toString();
                // arg2 and arg3 are formatted by AmountFormat.formatStrippedString, and each is
                // followed by the from-asset's currency code.
                String strTips = fragment.getString(R.string.tips_limit_fee, rate,
                        AmountFormat.formatStrippedString((String) arg2),
                        fragment.asset.getCurrencyCode(),
                        AmountFormat.formatStrippedString((String) arg3),
                        fragment.asset.getCurrencyCode());
                new CommonDialog(fragment.activity, fragment.getString(R.string.title_fee_prof), strTips,
                        R.string.btn_i_known, false, null).show();
                break;
            }
        }
    }
}
