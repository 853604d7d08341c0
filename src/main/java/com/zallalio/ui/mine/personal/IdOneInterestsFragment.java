/*
 * Shows the benefits of one verification tier. It inflates a layout, confirms that every required
 * child view exists, and keeps the views it edits in a binding. Once createView has set that
 * binding, initView reads the KYC state and quota list from the hosting IDInterestsActivity and
 * passes them to setKycData in the base class. setKycData stores them and then calls
 * updateKycButtons and showLimits in that order. updateKycButtons sets the label, button and tip
 * from the stored level and status, and showLimits fills three daily limits from the quota entry
 * whose level is 1.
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
import app.util.AmountFormat;
import com.zallalio.bean.rsp.QuotaConf;
import com.zallalio.wallet.R;
import viewbinding.IdOneInterestsBinding;

public class IdOneInterestsFragment extends KycInterestsBaseFragment {
    /**
     * Null until createView finds every required view. initView, updateKycButtons and showLimits
     * each check it first, so a call made before inflation does nothing.
     */
    public IdOneInterestsBinding binding;

    @Override
    public final View createView() {
        // Inflated with no parent and not attached, so the root reaches the caller only through
        // the return value.
        View view = getLayoutInflater().inflate(R.layout.fragment_id1_interests, null, false);
        // 依次查找必需的子视图，缺失时抛出异常
        int missingId;
        // Each step records the ID before its lookup. When a view is missing, the break leaves
        // missingId naming the first absent view for the exception below. Views such as
        // img_card_level, ll_header or rl_bg are only checked for presence and are not kept in the
        // binding.
        lookup:
        {
            missingId = R.id.btn;
            Button btn = (Button) ViewBindings.findChildViewById(view, R.id.btn);
            if (btn == null) break lookup;
            missingId = R.id.img_card_level;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_card_level) == null) break lookup;
            missingId = R.id.img_next;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_next) == null) break lookup;
            missingId = R.id.img_up;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_up) == null) break lookup;
            missingId = R.id.ll_bottom;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom) == null) break lookup;
            missingId = R.id.ll_crypto_deposit;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_crypto_deposit) == null) break lookup;
            missingId = R.id.ll_crypto_send;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_crypto_send) == null) break lookup;
            missingId = R.id.ll_fiat_apply;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_fiat_apply) == null) break lookup;
            missingId = R.id.ll_header;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_header) == null) break lookup;
            missingId = R.id.ll_level1;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_level1) == null) break lookup;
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
            // Reached only when every lookup succeeded. The cast requires the layout's root to be
            // a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) view;
            binding = new IdOneInterestsBinding(root, btn, tips, tvCardLevel, tvCryptoDepositLimit,
                    tvCryptoSendLimit, tvCurrentLevel, tvFiatSendLimit, tvInterestsNum);
            return root;
        }
        // Only reached through a break, so missingId always holds the ID of a view that was not
        // found. getResourceName turns that ID into a readable name for the message.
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
        // Style value 3 is Typeface.BOLD_ITALIC, and it is applied only to the card level label.
        Typeface tf = Typeface.create(Typeface.DEFAULT, 3);
        ((TextView) binding.tvCardLevel).setTypeface(tf);//字体
        // The cast requires the host to be IDInterestsActivity and throws ClassCastException for
        // any other activity. setKycData redraws at once unless the fragment is marked destroyed.
        IDInterestsActivity activity = (IDInterestsActivity) this.activity;
        setKycData(activity.getState(), activity.getConfList());
    }

    @Override
    public final void updateKycButtons() {
        if (binding == null) {
            return;
        }
        ((TextView) binding.tvInterestsNum).setText(getString(R.string.lab_id_interests_num, 3));
        ((Button) binding.btn).setOnClickListener(v -> {
            // The listener is assigned again on every update, and each assignment replaces the
            // previous one, so handlers do not stack. The base class routes the click by the level
            // and status current at click time.
            onKycButtonClick(v);
        });
        // At level 0 the current-level label is hidden. At level 1 it shows only when the status
        // is neither 3 nor 1; for example, level 1 with status 2 shows it. Level 2 is the reverse
        // and shows the label only for status 3 or 1. INVISIBLE keeps the label's layout space,
        // and a level outside 0–2 leaves the label as it was.
        if (getKycLevel() == 0) {
            ((TextView) binding.tvCurrentLevel).setVisibility(View.INVISIBLE);
        } else if (getKycLevel() == 1) {
            if (getKycStatus() == 3) {
                ((TextView) binding.tvCurrentLevel).setVisibility(View.INVISIBLE);
            } else if (getKycStatus() == 1) {
                ((TextView) binding.tvCurrentLevel).setVisibility(View.INVISIBLE);
            }else {
                ((TextView) binding.tvCurrentLevel).setVisibility(View.VISIBLE);
            }
        } else if (getKycLevel() == 2) {
            if (getKycStatus() == 3) {
                ((TextView) binding.tvCurrentLevel).setVisibility(View.VISIBLE);
            } else if (getKycStatus() == 1) {
                ((TextView) binding.tvCurrentLevel).setVisibility(View.VISIBLE);
            }else {
                ((TextView) binding.tvCurrentLevel).setVisibility(View.INVISIBLE);
            }
        }
        // At level 0, or at level 1 with status 1, the button shows the in-progress text but is
        // disabled, and the tip shows the waiting time. Any other level-0 or level-1 status except
        // 2 enables the button with the verify text and removes the tip.
        if (getKycLevel() == 0) {
            com.bumptech.glide.EventLog.event("kyc_begin_realexp", "按钮类型：标准认证");
            if (getKycStatus() == 1) {
                ((TextView) binding.tips).setVisibility(View.VISIBLE);
                ((TextView) binding.tips).setText(R.string.tips_verify_time);
                ((Button) binding.btn).setVisibility(View.VISIBLE);
                ((Button) binding.btn).setEnabled(false);
                ((Button) binding.btn).setText(R.string.btn_kyc_verify_ing);
            } else {
                ((TextView) binding.tips).setVisibility(View.GONE);
                ((Button) binding.btn).setText(R.string.btn_kyc_verify);
                ((Button) binding.btn).setEnabled(true);
                ((Button) binding.btn).setVisibility(View.VISIBLE);
            }
        } else if (getKycLevel() == 1) {
            // Status 2 at level 1 removes both views. It also logs a different button type from
            // the other level-1 branches.
            if (getKycStatus() == 2) {
                //不显示任何按钮
                com.bumptech.glide.EventLog.event("kyc_begin_realexp", "按钮类型：银行认证");
                ((TextView) binding.tips).setVisibility(View.GONE);
                ((Button) binding.btn).setVisibility(View.GONE);
            } else if (getKycStatus() == 1) {
                com.bumptech.glide.EventLog.event("kyc_begin_realexp", "按钮类型：标准认证");
                ((TextView) binding.tips).setVisibility(View.VISIBLE);
                ((TextView) binding.tips).setText(R.string.tips_verify_time);
                ((Button) binding.btn).setVisibility(View.VISIBLE);
                ((Button) binding.btn).setEnabled(false);
                ((Button) binding.btn).setText(R.string.btn_kyc_verify_ing);
            } else {
                com.bumptech.glide.EventLog.event("kyc_begin_realexp", "按钮类型：标准认证");
                ((TextView) binding.tips).setVisibility(View.GONE);
                ((Button) binding.btn).setText(R.string.btn_kyc_verify);
                ((Button) binding.btn).setEnabled(true);
                ((Button) binding.btn).setVisibility(View.VISIBLE);
            }
        } else if (getKycLevel() == 2) {
            ((Button) binding.btn).setVisibility(View.GONE);
        }

    }

    @Override
    public final void showLimits() {
        if (binding == null) {
            return;
        }
        // Only the quota entry whose level is 1 feeds this page. With no list or no matching
        // entry, the labels keep whatever text they already had.
        QuotaConf conf = getQuotaConf(1);
        if (conf == null) {
            return;
        } else {
            // Every limit follows the same rule. A null or empty string shows the no-limit label.
            // Otherwise AmountFormat groups the value for its asset type, and the result goes into
            // the limit template. The two crypto limits use CRYPTO formatting, and the fiat
            // withdraw limit uses FIAT.
            if (TextUtils.isEmpty(conf.getCryptoDepositDailyLimit())) {
                ((TextView) binding.tvCryptoDepositLimit).setText(R.string.lab_no_limit);
            } else {
                ((TextView) binding.tvCryptoDepositLimit).setText(getString(R.string.lab_conf_limit, AmountFormat.formatGroupedAmount(AssetType.CRYPTO, conf.getCryptoDepositDailyLimit())));
            }
            if (TextUtils.isEmpty(conf.getCryptoWithdrawDailyLimit())) {
                ((TextView) binding.tvCryptoSendLimit).setText(R.string.lab_no_limit);
            } else {
                ((TextView) binding.tvCryptoSendLimit).setText(getString(R.string.lab_conf_limit, AmountFormat.formatGroupedAmount(AssetType.CRYPTO, conf.getCryptoWithdrawDailyLimit())));
            }
            if (TextUtils.isEmpty(conf.getFiatSelfWithdrawLimit())) {
                ((TextView) binding.tvFiatSendLimit).setText(R.string.lab_no_limit);
            } else {
                ((TextView) binding.tvFiatSendLimit).setText(getString(R.string.lab_conf_limit, AmountFormat.formatGroupedAmount(AssetType.FIAT, conf.getFiatSelfWithdrawLimit())));
            }
        }
    }
}
