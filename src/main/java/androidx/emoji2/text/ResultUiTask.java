package androidx.emoji2.text;

import android.util.TypedValue;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;


import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.Zallalio;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.ChargeConfig;
import com.zallalio.bean.rsp.ActivityInfo;
import com.zallalio.bean.rsp.ActivityProgress;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.SwapCfgRsp;
import com.zallalio.bean.rsp.WithdrawalCryptoCfgRsp;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.AssetActivity;
import com.zallalio.ui.home.CurrencySelectFragment;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.home.transfer.AddContractActivity;
import com.zallalio.ui.home.transfer.TransferFragment;
import com.zallalio.ui.mine.addressbook.BookFiatFragment;
import com.zallalio.ui.mine.personal.BankVerifyStep1Fragment;
import com.zallalio.ui.mine.rating.RatingPhoneFragment;
import com.zallalio.ui.mine.reward.ExclusiveRewardActivity;
import com.zallalio.wallet.R;
import com.zallalio.widgets.LoadView;


import app.account.AccountAuditStatus;
import app.account.AssetType;
import app.adapter.ClickHandler;
import app.task.DispatchTask;
import app.task2.TransferResultCallback;
import app.util.AmountFormat;
import app.util.AppUtils;
import app.util.ResultParser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

/**
 * Runs one UI step on the target with two values, chosen by kind. Each kind expects its own types
 * for target, first and second; others fail with ClassCastException when run.
 */
public final class ResultUiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public ResultUiTask(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            // The crypto address was saved to the address book: it goes back to the caller, as
            // the unsaved path of AddContractActivity.submit does.
            case 1: {
                AddContractActivity activity = (AddContractActivity) target;
                activity.showToast(activity.getString(R.string.tips_add_success));
                AddressBook.CryptoExtInfo info = new AddressBook.CryptoExtInfo();
                info.setChannel((String) first);
                info.setAddress((String) second);
                activity.returnAddressBook(new AddressBook(info));
                return;
            }
            // Crypto withdrawal config loaded; the crypto twin of DispatchTask kind 14.
            case 2: {
                TransferFragment fragment = (TransferFragment) target;
                fragment.binding.swipeRefreshLayout.setRefreshing(false);
                fragment.updateAmountByAsset(fragment.asset);
                fragment.updateAssetViews(fragment.binding.imgFromLogo, fragment.binding.tvFromCurrency, fragment.asset);
                // Without a config the limits are reset to zero, so no amount passes.
                if (fragment.cryptoWithdrawalCfg == null) {
                    fragment.binding.tvAvailable.setOnClickListener(null);
                    fragment.binding.tvAvailable.setText(fragment.getString(R.string.str_default));
                    fragment.binding.etSendAmount.setText("");
                    fragment.minAmount = BigDecimal.ZERO;
                    fragment.maxAmount = BigDecimal.ZERO;
                    fragment.dayLimit = BigDecimal.ZERO;
                } else {
                    WithdrawalCryptoCfgRsp cfg = (WithdrawalCryptoCfgRsp) second;
                    fragment.feeMode = cfg.getFeeType();
                    fragment.minAmount = AmountFormat.parseDecimal(cfg.getPerMin());
                    fragment.maxAmount = AmountFormat.parseDecimal(cfg.getPerMax());
                    fragment.dayLimit = cfg.getDayUsableAmount();
                    fragment.binding.tvAvailable.setOnClickListener(new ClickHandler(8, fragment, cfg));
                    fragment.binding.tvAvailable.setText(fragment.getString(R.string.tips_usable_swap, fragment.formatAmount(fragment.asset.getBalance())));
                }
                fragment.updateAddressBookVisibility();
                fragment.updateConfirmButton();
                return;
            }
            // Fee label tapped. A swap shows the rate and maximum of the loaded swap config; a
            // withdrawal or transfer asks the server for its charge config, shown by
            // TransferResultCallback's default kind.
            case 3: {
                TransferFragment fragment = (TransferFragment) target;
                String op = (String) first;
                if ("swap".equals(op)) {
                    SwapCfgRsp swapCfg = fragment.swapCfg;
                    ChargeConfig config = new ChargeConfig();
                    config.setFeeRate(swapCfg.getFeeRate());
                    config.setMaxFeeAmount(swapCfg.getMaxFee());
                    fragment.runOnUiThread(new DispatchTask(15, fragment, config));
                    return;
                }
                // The same event and channel as the previewCharge request of the confirm button.
                HashMap<String, Object> params = new HashMap<>();
                if (fragment.feeMode == 2) {
                    params.put("chargeEventType", "WITHDRAW");
                    params.put("channel", "fiat".equals(op) ? "BISONBANK" : fragment.network);
                } else {
                    params.put("chargeEventType", "TRANSFER");
                    params.put("channel", "BALANCE");
                }
                params.put("currency", fragment.asset.getCurrencyCode());
                TransferPresenter presenter = (TransferPresenter) fragment.presenter;
                fragment.showLoading();
                AppApi.instance.getFeeChargeConfig(ResultParser.gson.toJson(params), new TransferResultCallback(presenter, 5));
                return;
            }
            // Phone code checked: on to the address step with the phone and its area.
            case 4: {
                BankVerifyStep1Fragment fragment = (BankVerifyStep1Fragment) target;
                fragment.closeLoading();
                Bundle bundle = new Bundle();
                bundle.putString("data", (String) first);
                bundle.putString("from", (String) second);
                AppUtils.navigateDefault(fragment.navController, R.id.bankVerifyStep2Fragment, bundle);
                return;
            }
            // Phone checked inside the rating flow: on to the rating KYC step.
            case 7: {
                RatingPhoneFragment fragment = (RatingPhoneFragment) target;
                fragment.closeLoading();
                AppUtils.navigateDefault(fragment.navController, R.id.ratingKycFragment, null);
                return;
            }
            // Assets loaded: the list and the total in the user's currency.
            case 8: {
                AssetActivity activity = (AssetActivity) target;
                List assets = (List) first;
                activity.closeLoading();
                activity.adapter.state = (AccountAuditStatus) second;
                activity.adapter.setItems(assets);
                BigDecimal total = BigDecimal.ZERO;
                if (assets != null) {
                    for (Object item : assets) {
                        BigDecimal price = ((Asset) item).getPrice();
                        if (price != null) {
                            total = total.add(price);
                        }
                    }
                }
                ((TextView) activity.findViewById(R.id.tv_currency)).setText(Zallalio.app().getUserInfo().getCurrencyCode());
                // As the total header of the home list: symbol and amount, sized by their length.
                String text = AmountFormat.getCurrencySymbol() + AmountFormat.formatGroupedDecimal(AssetType.FIAT, total);
                TextView totalView = (TextView) activity.findViewById(R.id.tv_total);
                totalView.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.getTextSizeForLength(text));
                totalView.setText(text);
                return;
            }
            // Assets loaded: the list, or the no-data view when there are none.
            case 9: {
                CurrencySelectFragment fragment = (CurrencySelectFragment) target;
                List assets = (List) first;
                fragment.closeLoading();
                ((SmartRefreshLayout) fragment.binding.d).closeHeaderOrFooter();
                fragment.adapter.state = (AccountAuditStatus) second;
                fragment.adapter.setItems(assets);
                if (AppUtils.isListEmpty(assets)) {
                    ((LoadView) fragment.binding.b).showNoData();
                } else {
                    ((LoadView) fragment.binding.b).dismiss();
                }
                return;
            }
            // The stored area of the edited entry was found: its name is shown.
            case 11: {
                BookFiatFragment fragment = (BookFiatFragment) target;
                ((TextView) fragment.binding.tvArea).setText((String) first);
                fragment.updateSubmitState();
                return;
            }
            // Activity and task progress loaded. The task rows follow the layout order: KYC, swap,
            // questionnaire; a finished task shows "Completed". The reward can be claimed once
            // every task is finished, while the activity runs and before it is claimed.
            default: {
                ExclusiveRewardActivity activity = (ExclusiveRewardActivity) target;
                ActivityInfo info = (ActivityInfo) first;
                List progressList = (List) second;
                ((TextView) activity.findViewById(R.id.tv_claim_amount)).setText(AmountFormat.formatStrippedString(info.getSingleUserRewardAmount()));
                ((TextView) activity.findViewById(R.id.tv_amount_currency)).setText(info.getRewardType());
                ((TextView) activity.findViewById(R.id.tv_claim_time)).setText(info.getStartTime() + " - " + info.getEndTime());
                Button[] taskButtons = {(Button) activity.binding.a, (Button) activity.binding.d, (Button) activity.binding.c};
                boolean allFinished = true;
                for (int i = 0; progressList != null && i < progressList.size() && i < taskButtons.length; i++) {
                    ActivityProgress progress = (ActivityProgress) progressList.get(i);
                    Button button = taskButtons[i];
                    if (i == 2) {
                        button.setOnClickListener(new ClickHandler(18, activity, progress));
                    }
                    if (progress.isFinished()) {
                        button.setEnabled(false);
                        button.setText(R.string.btn_do_over);
                    } else {
                        allFinished = false;
                    }
                }
                ((Button) activity.binding.b).setEnabled(allFinished && !info.isClaimed() && !activity.isTimeout(info));
                return;
            }
        }
    }
}
