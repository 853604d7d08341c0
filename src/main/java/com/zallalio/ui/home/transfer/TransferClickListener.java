/*
 * Implements the transfer screen's click handling in one listener class, whose action code, fixed
 * at construction, selects the behaviour. The popups create instances with their own close codes
 * (10, 11, 13). Handlers read and write the fragment's shared state: asset, toAsset, the
 * withdrawal and swap configs, the binding, loadingDialog and the presenter. For network work, a
 * handler shows loading on the presenter's view and then hands a callback to the presenter's swap
 * helper or to AppApi, so results arrive in those callbacks rather than here. Any code outside
 * 0–17 falls to the default, which opens the address picker.
 */
package com.zallalio.ui.home.transfer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import app.account.AssetType;
import app.account.TransactionType;
import app.task2.CryptoChargeCallback;
import app.task2.FiatChargeCallback;
import app.task2.TaskHandler;
import app.task2.TransferResultCallback;
import helper.ActivityUtil;
import app.popup.TransferBinding;
import app.home.handlers.AssetManager;
import encoding.KeyboardHelper;
import app.util.AmountFormat;
import app.util.JsonEncoder;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.SwapCfgRsp;
import com.zallalio.bean.rsp.SwapPair;
import com.zallalio.bean.rsp.WithdrawalCryptoCfgRsp;
import com.zallalio.bean.rsp.WithdrawalFiatCfgRsp;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.mine.MineContainerActivity;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

import java.math.BigDecimal;
import java.util.HashMap;

public final class TransferClickListener implements View.OnClickListener {

    public final int action;
    public final TransferFragment fragment;

    public TransferClickListener(TransferFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Actions 0, 4, 6, 10, 11 and 13 all just dismiss the fragment's dialogs; they differ
            // only in which view registers them.
            case 0:
                fragment.dismissDialogs();
                break;
            case 1:
                // Opens MineContainerActivity with type extra 1, then dismisses the dialogs.
                Intent intent = new Intent(fragment.activity, MineContainerActivity.class);
                intent.putExtra("type", 1);
                fragment.startActivity(intent);
                fragment.dismissDialogs();
                break;
            case 2:
                fragment.finish();
                break;
            case 3:
                // The asset code and currency code extras are added only when an asset is
                // selected; the result comes back through resultLauncher.
                Intent contractIntent = new Intent(fragment.activity, AddContractActivity.class);
                Asset asset = fragment.asset;
                if (asset != null) {
                    contractIntent.putExtra("data", asset.getAssetCode());
                    contractIntent.putExtra("currencyCode", fragment.asset.getCurrencyCode());
                }
                fragment.resultLauncher.launch(contractIntent);
                break;
            case 4:
                fragment.dismissDialogs();
                break;
            case 5:
                // Fills in the maximum withdrawable amount: the per-transaction maximum from the
                // matching config, or the balance when no config is loaded. The smaller of that
                // limit and the balance is then used. For example, balance 120 with a
                // per-transaction maximum of 100 gives 100, and balance 50 gives 50.
                Asset fromAsset = fragment.asset;
                if (fromAsset != null) {
                    String maxAmount;
                    if (fromAsset.getAssetCode() == AssetType.FIAT.getCode()) {
                        WithdrawalFiatCfgRsp fiatCfg = fragment.fiatWithdrawalCfg;
                        if (fiatCfg == null) {
                            maxAmount = fromAsset.getBalance();
                        } else {
                            maxAmount = fiatCfg.getPerMax();
                        }
                    } else {
                        WithdrawalCryptoCfgRsp cryptoCfg = fragment.cryptoWithdrawalCfg;
                        if (cryptoCfg == null) {
                            maxAmount = fromAsset.getBalance();
                        } else {
                            maxAmount = cryptoCfg.getPerMax();
                        }
                    }
                    // Both values go through formatAmount before parsing, so they are compared at
                    // the precision shown to the user.
                    BigDecimal maxValue = AmountFormat.parseDecimal(fragment.formatAmount(maxAmount));
                    BigDecimal balanceValue = AmountFormat.parseDecimal(fragment.formatAmount(fromAsset.getBalance()));
                    // A limit that parses to zero is treated as no limit, and the full balance is
                    // filled in.
                    if (maxValue.compareTo(BigDecimal.ZERO) == 0) {
                        fragment.binding.etSendAmount.setText(fragment.formatAmount(balanceValue.toPlainString()));
                    } else {
                        if (balanceValue.compareTo(maxValue) < 0) {
                            fragment.binding.etSendAmount.setText(fragment.formatAmount(balanceValue.toPlainString()));
                        } else {
                            fragment.binding.etSendAmount.setText(fragment.formatAmount(maxValue.toPlainString()));
                        }
                    }
                    // The confirm button state is refreshed because the text was set in code.
                    fragment.updateConfirmButton();
                    break;
                }
                // With no selected asset, the amount field is left unchanged.
                break;
            case 6:
                fragment.dismissDialogs();
                break;
            case 7:
                // Needs fragment.asset to be set. Fills in the swap maximum as the smaller of the
                // balance and maxSwapAmount, both normalised for the asset type; for example,
                // balance 5 with a maximum of 3 gives 3. Without a swap config, the balance is
                // used.
                AssetType assetType = AssetType.get(fragment.asset.getAssetCode());
                BigDecimal balance = AmountFormat.parseDecimal(AmountFormat.formatPlainAmount(assetType, fragment.asset.getBalance()));
                SwapCfgRsp cfg = fragment.swapCfg;
                if (cfg == null) {
                    fragment.binding.etSendAmount.setText(AmountFormat.formatPlainDecimal(assetType, balance));
                } else {
                    BigDecimal maxSwapAmount = AmountFormat.parseDecimal(AmountFormat.formatPlainAmount(assetType, cfg.getMaxSwapAmount()));
                    fragment.binding.etSendAmount.setText(AmountFormat.formatPlainDecimal(assetType, balance.compareTo(maxSwapAmount) > 0 ? maxSwapAmount : balance));
                }
                TransferBinding binding = fragment.binding;
                TextView textView = binding.etToAmount;
                // The receive field is recomputed from the new send amount, the fee amount and the
                // target asset.
                textView.setText(TransferPresenter.convertAmount(fragment.feeAmount, fragment.toAsset, TransferFragment.getTextOrZero(binding.etSendAmount)));
                fragment.updateConfirmButton();
                break;
            case 8:
                KeyboardHelper.getInstance().hideKeyboard(fragment.activity, fragment.binding.etSendAmount);
                SwapCfgRsp swapCfg = fragment.swapCfg;
                if (swapCfg == null) {
                    // Without a swap config, the daily-limit tip shows "--" placeholders.
                    new CommonDialog(fragment.activity, fragment.getString(R.string.title_tips), fragment.getString(R.string.tips_swap_amount, "--", "--", "USD")).show();
                } else {
                    String feeUsdUsed;
                    // The first parse is the amount already used today and the second is the daily
                    // maximum, so the tip shows the used amount capped at the maximum. For
                    // example, used 1200 with maximum 1000 shows 1000, and used 300 shows 300.
                    BigDecimal dayMaxSwapAmount = AmountFormat.parseDecimal(swapCfg.getDayUsedSwapAmount());
                    BigDecimal dayMaxMinusUsed = AmountFormat.parseDecimal(swapCfg.getDayMaxSwapAmount());
                    if (dayMaxSwapAmount.compareTo(dayMaxMinusUsed) > 0) {
                        feeUsdUsed = swapCfg.getDayMaxSwapAmount();
                    } else {
                        feeUsdUsed = swapCfg.getDayUsedSwapAmount();
                    }

                    new CommonDialog(
                            fragment.activity,
                            fragment.getString(R.string.title_tips),
                            fragment.getString(
                                    R.string.tips_swap_amount,
                                    AmountFormat.formatGroupedAmount(AssetType.FIAT, AmountFormat.formatPlainAmount(AssetType.FIAT, feeUsdUsed)),
                                    AmountFormat.formatGroupedAmount(AssetType.FIAT, AmountFormat.formatPlainAmount(AssetType.FIAT, swapCfg.getDayMaxSwapAmount())),
                                    "USD")
                    ).show();
                }
                break;
            case 9:
                KeyboardHelper.getInstance().hideKeyboard(fragment.activity, fragment.binding.etSendAmount);
                // Shows loading on the presenter's view, then hands a TransferResultCallback with
                // action 3 to the swap helper to run once it is ready.
                TransferPresenter swapConfigPresenter = fragment.presenter;
                ((BaseFragment) swapConfigPresenter.getView()).showLoading();
                TransferResultCallback resultCallback = new TransferResultCallback(swapConfigPresenter, 3);
                swapConfigPresenter.swapHelper.runWhenReady(resultCallback);
                break;
            case 10:
                fragment.dismissDialogs();
                break;
            case 11:
                fragment.dismissDialogs();
                break;
            case 12:
                KeyboardHelper.getInstance().hideKeyboard(fragment.activity, fragment.binding.etSendAmount);
                TransferPresenter withdrawPresenter = fragment.presenter;
                Asset currentAsset = fragment.asset;
                ((BaseFragment) withdrawPresenter.getView()).showLoading();
                // Requests the swap config for the current asset; the response goes to a
                // TaskHandler with action 3.
                TaskHandler handler = new TaskHandler(withdrawPresenter, currentAsset, 3);
                withdrawPresenter.swapHelper.requestSwapConfig(handler);
                break;
            case 13:
                fragment.dismissDialogs();
                break;
            case 14:
                // Actions 14 and 15 dismiss only loadingDialog; action 15 first opens
                // MineContainerActivity with type 4.
                fragment.loadingDialog.dismiss();
                break;
            case 15:
                Intent goKyc = new Intent(fragment.activity, MineContainerActivity.class);
                goKyc.putExtra("type", 4);
                fragment.activity.startActivity(goKyc);
                fragment.loadingDialog.dismiss();
                break;
            case 16:
                KeyboardHelper.getInstance().hideKeyboard(fragment.activity, fragment.binding.etSendAmount);

                Asset asset0 = fragment.asset;
                // With no asset selected, the crypto address book is loaded.
                AssetType assetType0 = asset0 == null ? AssetType.CRYPTO : AssetType.get(asset0.getAssetCode());
                fragment.presenter.loadAddressBook(assetType0);
                break;
            case 17:
                // The confirm action branches on operateType: swaps lock a rate first, and
                // withdrawals request a fee preview.
                if (fragment.operateType == TransactionType.SWAP.value) {
                    KeyboardHelper.getInstance().hideKeyboard(fragment.activity, fragment.binding.etSendAmount);
                    // When swaps are forbidden, only a tips dialog appears and no request is sent.
                    if (AssetManager.instance.isForbidSwap()) {
                        AssetManager.instance.showTipsDialog(fragment.activity, R.string.tips_forbid_swap);
                    } else {
                        String amountText = fragment.binding.etSendAmount.getText().toString();
                        // Nothing is sent when no source asset is selected or no swap pair matches
                        // the two assets. The lock response goes to i0_2 together with the entered
                        // text, the two assets and the pair.
                        if (fragment.asset != null) {
                            String usdAmount = AssetManager.instance.getAssetUSDPrice(fragment.asset.getCurrencyCode(), amountText);
                            com.bumptech.glide.EventLog.event("withdraw_confirm_click", "，转入货币：" + TransferFragment.getCurrencyCodeOrEmpty(fragment.asset) + "，转入货币：" + TransferFragment.getCurrencyCodeOrEmpty(fragment.toAsset) + "，转账金额：" + usdAmount + "USD");
                            TransferPresenter swapPresenter = fragment.presenter;
                            Asset swapFrom = fragment.asset;
                            Asset swapTo = fragment.toAsset;
                            SwapPair pair = swapPresenter.swapHelper.findSwapPair(swapFrom, swapTo);
                            if (pair != null) {
                                // Lock the rate of this pair before confirming the swap
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("fromCode", swapFrom.getCurrencyCode());
                                params.put("toCode", swapTo.getCurrencyCode());
                                params.put("swapType", pair.getSwapType());
                                ((BaseFragment) swapPresenter.getView()).showLoading();
                                AppApi.instance.lockSwapRate(JsonEncoder.INSTANCE.toJson(params),
                                        new i0_2(swapPresenter, amountText, swapFrom, swapTo, pair));
                            }
                        }
                    }
                } else {
                    KeyboardHelper.getInstance().hideKeyboard(fragment.activity, fragment.binding.etSendAmount);
                    String amountText = fragment.binding.etSendAmount.getText().toString();
                    // This path needs fragment.asset and the matching withdrawal config to be
                    // loaded, because both are read without null checks.
                    if (fragment.asset.getAssetCode() == AssetType.FIAT.getCode()) {
                        String remark = fragment.binding.etRemark.getText().toString();
                        TransferPresenter fiatPresenter = fragment.presenter;
                        WithdrawalFiatCfgRsp fiatConfig = fragment.fiatWithdrawalCfg;
                        Asset fiatAsset = fragment.asset;
                        AddressBook fiatAddress = fragment.addressBook;
                        HashMap<String, Object> params = new HashMap<>();
                        // Fee type 2 is charged as a withdrawal, otherwise as a balance transfer
                        if (fiatConfig.getFeeType() == 2) {
                            params.put("chargeEventType", "WITHDRAW");
                            params.put("channel", "BISONBANK");
                        } else {
                            params.put("chargeEventType", "TRANSFER");
                            params.put("channel", "BALANCE");
                        }
                        // The amount is sent as the raw text from the field, not as a parsed
                        // number.
                        params.put("amount", amountText);
                        params.put("currency", fiatAsset.getCurrencyCode());
                        ((BaseFragment) fiatPresenter.getView()).showLoading();
                        String body = JsonEncoder.INSTANCE.toJson(params);
                        FiatChargeCallback chargeCallback = new FiatChargeCallback(fiatPresenter, amountText, fiatConfig, fiatAsset, fiatAddress, remark);
                        // The fee preview's response goes to a TaskHandler with action 2, which
                        // wraps FiatChargeCallback built from the amount text, config, asset,
                        // recipient and remark captured here.
                        AppApi.instance.previewCharge(body, new TaskHandler(fiatPresenter, chargeCallback, 2));
                    } else {
                        TransferPresenter cryptoPresenter = fragment.presenter;
                        WithdrawalCryptoCfgRsp cryptoConfig = fragment.cryptoWithdrawalCfg;
                        String network = fragment.network;
                        Asset cryptoAsset = fragment.asset;
                        AddressBook cryptoAddress = fragment.addressBook;
                        HashMap<String, Object> params = new HashMap<>();
                        // Fee type 2 is charged as a withdrawal on the selected network
                        if (cryptoConfig.getFeeType() == 2) {
                            params.put("chargeEventType", "WITHDRAW");
                            // For crypto fee type 2, the channel is the network selected in the
                            // fragment.
                            params.put("channel", network);
                        } else {
                            params.put("chargeEventType", "TRANSFER");
                            params.put("channel", "BALANCE");
                        }
                        params.put("amount", amountText);
                        params.put("currency", cryptoAsset.getCurrencyCode());
                        ((BaseFragment) cryptoPresenter.getView()).showLoading();
                        String body = JsonEncoder.INSTANCE.toJson(params);
                        CryptoChargeCallback chargeCallback = new CryptoChargeCallback(cryptoPresenter, amountText, cryptoConfig, cryptoAsset, cryptoAddress);
                        // Same preview request as the fiat branch, with no remark;
                        // CryptoChargeCallback receives the crypto config and recipient.
                        AppApi.instance.previewCharge(body, new TaskHandler(cryptoPresenter, chargeCallback, 2));
                    }
                }
                break;
            default:
                // Any other action code opens the address picker, whose result arrives through
                // addressPickLauncher.
                ActivityUtil.launchAddressPicker(fragment.activity, fragment.binding.root, fragment.addressPickLauncher);
                break;
        }
    }
}
