/*
 * Shows the benefits of the next verification tier, with the same flow as IdOneInterestsFragment
 * but with four limits and a bank verification button. createView checks the layout for every
 * required view and builds the binding. initView passes the host activity's KYC state and quota
 * list to setKycData, which triggers updateKycButtons and then showLimits. At level 0, or at level
 * 1 with any status other than 2, the tip shows the first-verification text and the button is
 * removed. Limits come from the quota entry whose level is 2.
 */
package com.zallalio.ui.mine.personal;

import androidx.viewbinding.ViewBindings;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.AssetType;
import app.popup.FilterPanelBinding;
import app.util.AmountFormat;
import com.zallalio.bean.rsp.QuotaConf;
import com.zallalio.wallet.R;

public class IdTwoInterestsFragment extends KycInterestsBaseFragment {
    /**
     * Null until createView succeeds, and each rendering method returns early while it is null.
     */
    public FilterPanelBinding binding;
    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_id2_interests, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int missingId;
        // The same ordered presence check as the tier-one page: missingId is set before each
        // lookup, so the first absent view is reported. This check adds the fiat deposit and fiat
        // send rows and the fiat deposit label. It does not look for img_next, ll_fiat_apply or
        // ll_level1.
        lookup:
        {
            missingId = R.id.btn;
            Button btn = (Button) ViewBindings.findChildViewById(view, R.id.btn);
            if (btn == null) break lookup;
            missingId = R.id.img_card_level;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_card_level) == null) break lookup;
            missingId = R.id.img_up;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_up) == null) break lookup;
            missingId = R.id.ll_bottom;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom) == null) break lookup;
            missingId = R.id.ll_crypto_deposit;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_crypto_deposit) == null) break lookup;
            missingId = R.id.ll_crypto_send;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_crypto_send) == null) break lookup;
            missingId = R.id.ll_fiat_deposit;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_fiat_deposit) == null) break lookup;
            missingId = R.id.ll_fiat_send;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_fiat_send) == null) break lookup;
            missingId = R.id.ll_header;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_header) == null) break lookup;
            missingId = R.id.ll_yq;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_yq) == null) break lookup;
            missingId = R.id.rl_bg;
            if (ViewBindings.findChildViewById(view, R.id.rl_bg) == null) break lookup;
            missingId = R.id.rl_card;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_card) == null) break lookup;
            missingId = R.id.tips;
            TextView tips = (TextView) ViewBindings.findChildViewById(view, R.id.tips);
            if (tips == null) break lookup;
            missingId = R.id.tv_card_level;
            TextView tvCardLevel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_card_level);
            if (tvCardLevel == null) break lookup;
            missingId = R.id.tv_crypto_deposit_limit;
            TextView tvCryptoDepositLimit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_crypto_deposit_limit);
            if (tvCryptoDepositLimit == null) break lookup;
            missingId = R.id.tv_crypto_send_limit;
            TextView tvCryptoSendLimit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_crypto_send_limit);
            if (tvCryptoSendLimit == null) break lookup;
            missingId = R.id.tv_current_level;
            TextView tvCurrentLevel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current_level);
            if (tvCurrentLevel == null) break lookup;
            missingId = R.id.tv_fiat_deposit_limit;
            TextView tvFiatDepositLimit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fiat_deposit_limit);
            if (tvFiatDepositLimit == null) break lookup;
            missingId = R.id.tv_fiat_send_limit;
            TextView tvFiatSendLimit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fiat_send_limit);
            if (tvFiatSendLimit == null) break lookup;
            missingId = R.id.tv_interests_num;
            TextView tvInterestsNum = (TextView) ViewBindings.findChildViewById(view, R.id.tv_interests_num);
            if (tvInterestsNum == null) break lookup;
            missingId = R.id.tv_level;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_level) == null) break lookup;
            missingId = R.id.tv_level_tips;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_level_tips) == null) break lookup;
            ConstraintLayout root = (ConstraintLayout) view;
            // Nine child views go into the binding along with the root. The fiat deposit limit
            // label is the field that IdOneInterestsBinding does not take.
            binding = new FilterPanelBinding(root, btn, tips, tvCardLevel, tvCryptoDepositLimit,
                    tvCryptoSendLimit, tvCurrentLevel, tvFiatDepositLimit, tvFiatSendLimit, tvInterestsNum);
            return root;
        }
        // Reached only through a break, so missingId names the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView(View root) {
        if (binding == null) {
            return;
        }
        // Style value 3 is Typeface.BOLD_ITALIC, used for the card level label.
        Typeface tf = Typeface.create(Typeface.DEFAULT, 3);
        binding.tvCardLevel.setTypeface(tf);//字体
        // Requires the host to be IDInterestsActivity; the cast fails for any other activity.
        IDInterestsActivity activity = (IDInterestsActivity) this.activity;
        setKycData(activity.getState(), activity.getConfList());
    }

    @Override
    public final void updateKycButtons() {
        if (binding == null) {
            return;
        }
        ((TextView) binding.tvInterestsNum).setText(getString(R.string.lab_id_interests_num, 4));
        // The listener is replaced on every update, so only one handler is attached. The base
        // class decides what a click does from the level and status at that moment.
        binding.btn.setOnClickListener(v -> {
            onKycButtonClick(v);
        });
        // The current-level label shows only at level 2 with a status other than 3 or 1, for
        // example level 2 with status 2. Every level-0 and level-1 case hides it, and other levels
        // leave it untouched.
        if (getKycLevel() == 0) {
            ((TextView) binding.tvCurrentLevel).setVisibility(View.INVISIBLE);
        } else if (getKycLevel() == 1) {
            ((TextView) binding.tvCurrentLevel).setVisibility(View.INVISIBLE);
        } else if (getKycLevel() == 2) {
            if (getKycStatus() == 3) {
                ((TextView) binding.tvCurrentLevel).setVisibility(View.INVISIBLE);
            } else if (getKycStatus() == 1) {
                ((TextView) binding.tvCurrentLevel).setVisibility(View.INVISIBLE);
            }else {
                ((TextView) binding.tvCurrentLevel).setVisibility(View.VISIBLE);
            }
        }
        // At level 0 the button is removed, so this page offers no click at that level.
        if (getKycLevel() == 0) {
            binding.tips.setVisibility(View.VISIBLE);
            binding.tips.setText(R.string.tips_first_verify_kyc);
            binding.btn.setVisibility(View.GONE);
        } else if (getKycLevel() == 1) {
            // At level 1, the enabled bank verify button appears only for status 2. Any other
            // status falls back to the same tip-and-no-button state as level 0.
            if (getKycStatus() == 2) {
                binding.tips.setVisibility(View.GONE);
                binding.btn.setVisibility(View.VISIBLE);
                binding.btn.setEnabled(true);
                binding.btn.setText(R.string.btn_bank_verify);
            } else {
                binding.tips.setVisibility(View.VISIBLE);
                binding.tips.setText(R.string.tips_first_verify_kyc);
                binding.btn.setVisibility(View.GONE);
            }
        } else if (getKycLevel() == 2) {
            // At level 2, status 2 removes both views. Status 1 shows the disabled in-progress
            // button with the waiting-time tip. Any other status enables the bank verify button
            // and removes the tip.
            if (getKycStatus() == 2) {
                binding.tips.setVisibility(View.GONE);
                binding.btn.setVisibility(View.GONE);
            } else if (getKycStatus() == 1) {
                binding.tips.setVisibility(View.VISIBLE);
                binding.tips.setText(R.string.tips_verify_time);
                binding.btn.setVisibility(View.VISIBLE);
                binding.btn.setEnabled(false);
                binding.btn.setText(R.string.btn_bank_verify_ing);
            } else {
                binding.tips.setVisibility(View.GONE);
                binding.btn.setVisibility(View.VISIBLE);
                binding.btn.setEnabled(true);
                binding.btn.setText(R.string.btn_bank_verify);
            }
        }
    }

    @Override
    public final void showLimits() {
        if (binding == null) {
            return;
        }
        // Reads the entry whose level is 2. With no list or no matching entry, showLimits returns
        // and the labels keep their previous text.
        QuotaConf conf = getQuotaConf(2);
        if (conf == null) {
            return;
        } else {
            // Each of the four limits shows the no-limit label when its string is null or empty.
            // Otherwise AmountFormat groups the value, and the result is placed in the shared
            // limit template.
            if (TextUtils.isEmpty(conf.getCryptoDepositDailyLimit())) {
                ((TextView) binding.tvCryptoDepositLimit).setText(R.string.lab_no_limit);
            } else {
                ((TextView) binding.tvCryptoDepositLimit).setText(getString(R.string.lab_conf_limit, AmountFormat.formatGroupedAmount(AssetType.FIAT, conf.getCryptoDepositDailyLimit())));
            }
            if (TextUtils.isEmpty(conf.getCryptoWithdrawDailyLimit())) {
                ((TextView) binding.tvCryptoSendLimit).setText(R.string.lab_no_limit);
            } else {
                ((TextView) binding.tvCryptoSendLimit).setText(getString(R.string.lab_conf_limit, AmountFormat.formatGroupedAmount(AssetType.FIAT, conf.getCryptoWithdrawDailyLimit())));
            }
            if (TextUtils.isEmpty(conf.getFiatSelfDepositLimit())) {
                ((TextView) binding.tvFiatDepositLimit).setText(R.string.lab_no_limit);
            } else {
                ((TextView) binding.tvFiatDepositLimit).setText(getString(R.string.lab_conf_limit, AmountFormat.formatGroupedAmount(AssetType.FIAT, conf.getFiatSelfDepositLimit())));
            }
            if (TextUtils.isEmpty(conf.getFiatSelfWithdrawLimit())) {
                ((TextView) binding.tvFiatSendLimit).setText(R.string.lab_no_limit);
            } else {
                ((TextView) binding.tvFiatSendLimit).setText(getString(R.string.lab_conf_limit, AmountFormat.formatGroupedAmount(AssetType.FIAT, conf.getFiatSelfWithdrawLimit())));
            }
        }
    }
}
