/*
 * Builds and fills a screen showing what one verification level allows: createView inflates the
 * layout, checks that each required child exists and keeps a binding, then initView styles one
 * text and passes the host activity's state and config list to the base class. showLimits writes
 * the crypto deposit and send daily limits from the first quota config, and updateKycButtons sets
 * the current-level tag, tip text and verify button from the KYC level and status that the base
 * class reports. The binding is the shared state, and every filling method returns early while it
 * is null.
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
import app.adapter.DispatchClickListener;
import app.util.AmountFormat;

import com.google.android.material.datepicker.c_2;
import com.zallalio.bean.rsp.QuotaConf;
import com.zallalio.wallet.R;

public class IdInterestsFragment extends KycInterestsBaseFragment {
    /**
     * Assigned only by createView once every lookup succeeds; it stays null otherwise, which is
     * why initView, showLimits and updateKycButtons each return early when it is null.
     */
    public c_2 binding;

    @Override
    public final void initData() {

    }

    @Override
    public final View createView() {
        // Inflating with a null parent and attach set to false returns the layout's own root,
        // which createView hands back unattached.
        View view = getLayoutInflater().inflate(R.layout.fragment_id0_interests, null, false);
        // look up every required child; the last id tried is reported when one is missing
        int id = R.id.btn;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn);
        if (button != null) {
            id = R.id.img_card_level;
            // Views such as this one are only checked for presence and are not passed into the
            // binding, yet removing them from the layout still makes this method throw.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_card_level) != null) {
                id = R.id.img_next;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_next) != null) {
                    id = R.id.ll_bottom;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom) != null) {
                        id = R.id.ll_crypto_deposit;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_crypto_deposit) != null) {
                            id = R.id.ll_crypto_send;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_crypto_send) != null) {
                                id = R.id.ll_header;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_header) != null) {
                                    id = R.id.rl_bg;
                                    if (ViewBindings.findChildViewById(view, R.id.rl_bg) != null) {
                                        id = R.id.rl_card;
                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_card) != null) {
                                            id = R.id.tips;
                                            TextView tips = (TextView) ViewBindings.findChildViewById(view, R.id.tips);
                                            if (tips != null) {
                                                id = R.id.tv_card_level;
                                                TextView cardLevel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_card_level);
                                                if (cardLevel != null) {
                                                    id = R.id.tv_crypto_deposit_limit;
                                                    TextView depositLimit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_crypto_deposit_limit);
                                                    if (depositLimit != null) {
                                                        id = R.id.tv_crypto_send_limit;
                                                        TextView sendLimit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_crypto_send_limit);
                                                        if (sendLimit != null) {
                                                            id = R.id.tv_current_level;
                                                            TextView currentLevel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current_level);
                                                            if (currentLevel != null) {
                                                                id = R.id.tv_interests_num;
                                                                TextView interestsNum = (TextView) ViewBindings.findChildViewById(view, R.id.tv_interests_num);
                                                                if (interestsNum != null) {
                                                                    id = R.id.tv_level;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_level) != null) {
                                                                        id = R.id.tv_level_tips;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_level_tips) != null) {
                                                                            // Reached only when all lookups succeed; the root is
                                                                            // cast to ConstraintLayout, so the layout's top
                                                                            // element must be of that type.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            binding = new c_2(root, button, tips, cardLevel,
                                                                                    depositLimit, sendLimit, currentLevel, interestsNum);
                                                                            return root;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A failed lookup lands here with id still holding that child's id, so a missing
        // tv_card_level puts its full resource name into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void initView(View rootView) {
        if (binding == null) return;
        Typeface boldItalic = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC);
        ((TextView) binding.d).setTypeface(boldItalic);
        // The host activity must be an IDInterestsActivity, or this cast throws
        // ClassCastException.
        setKycData(((IDInterestsActivity) activity).getState(), ((IDInterestsActivity) activity).getConfList());
    }


    @Override
    public final void showLimits() {
        if (binding == null) return;
        // Only the config at index 0 is read; when there is none, both limit texts keep whatever
        // they showed before.
        QuotaConf cardConf = getQuotaConf(0);
        if (cardConf == null) return;

        // TextUtils.isEmpty is true for both null and "", so a missing limit shows the no-limit
        // label, while any other string, even "0", is formatted and shown as a configured limit.
        if (TextUtils.isEmpty(cardConf.getCryptoDepositDailyLimit())) {
            ((TextView) binding.e).setText(R.string.lab_no_limit);
        } else {
            String str = AmountFormat.formatGroupedAmount(AssetType.FIAT, cardConf.getCryptoDepositDailyLimit());
            ((TextView) binding.e).setText(getString(R.string.lab_conf_limit, str));
        }

        // Same rule for the daily withdraw limit, written to the second limit text.
        if (TextUtils.isEmpty(cardConf.getCryptoWithdrawDailyLimit())) {
            ((TextView) binding.f).setText(R.string.lab_no_limit);
        } else {
            String str = AmountFormat.formatGroupedAmount(AssetType.FIAT, cardConf.getCryptoWithdrawDailyLimit());
            ((TextView) binding.f).setText(getString(R.string.lab_conf_limit, str));
        }
    }

    @Override
    public final void updateKycButtons() {
        // The number placed into the interests label is fixed at 2 and not taken from the config.
        if (binding == null) return;
        ((TextView) binding.h).setText(getString(R.string.lab_id_interests_num, 2));
        ((Button) binding.b).setOnClickListener(new DispatchClickListener(10, this));
        // current level tag
        if (getKycLevel() == 0) {
            ((TextView) binding.g).setVisibility(View.VISIBLE);
        } else if (getKycLevel() == 1) {
            // The tag shows at level 0, and at level 1 only for status 3 or 1; INVISIBLE keeps its
            // space, so the layout does not shift when it hides.
            if (getKycStatus() == 3) {
                ((TextView) binding.g).setVisibility(View.VISIBLE);
            } else if (getKycStatus() == 1) {
                ((TextView) binding.g).setVisibility(View.VISIBLE);
            } else {
                ((TextView) binding.g).setVisibility(View.INVISIBLE);
            }
        } else {
            ((TextView) binding.g).setVisibility(View.INVISIBLE);
        }

        // Level 0 with status 1 shows the waiting tip and a disabled in-progress button; level 0
        // with any other status shows an enabled verify button and hides the tip.
        if (getKycLevel() == 0) {
            if (getKycStatus() == 1) {
                ((TextView) binding.c).setVisibility(View.VISIBLE);
                ((TextView) binding.c).setText(R.string.tips_verify_time);
                ((Button) binding.b).setVisibility(View.VISIBLE);
                ((Button) binding.b).setEnabled(false);
                ((Button) binding.b).setText(R.string.btn_kyc_verify_ing);
            } else {
                ((TextView) binding.c).setVisibility(View.GONE);
                ((Button) binding.b).setText(R.string.btn_kyc_verify);
                ((Button) binding.b).setEnabled(true);
                ((Button) binding.b).setVisibility(View.VISIBLE);
            }

        } else if (getKycLevel() == 1) {
            // At level 1 only statuses 1, 2 and 3 change views, and any other status leaves button
            // and tip as an earlier call set them. Status 2 hides both, so level 1 with status 2
            // ends with the tag invisible and no button or tip. Level 2 hides only the button, and
            // levels above 2 change nothing in this block.
            if (getKycStatus() == 1) {
                ((Button) binding.b).setText(R.string.btn_kyc_verify_ing);
                ((Button) binding.b).setVisibility(View.VISIBLE);
                ((Button) binding.b).setEnabled(false);
                ((TextView) binding.c).setText(R.string.tips_verify_time);
                ((TextView) binding.c).setVisibility(View.VISIBLE);
            } else if (getKycStatus() == 2) {
                ((Button) binding.b).setVisibility(View.GONE);
                ((TextView) binding.c).setVisibility(View.GONE);
            } else if (getKycStatus() == 3) {
                ((TextView) binding.c).setVisibility(View.GONE);
                ((Button) binding.b).setText(R.string.btn_kyc_verify);
                ((Button) binding.b).setEnabled(true);
                ((Button) binding.b).setVisibility(View.VISIBLE);
            }
        } else if (getKycLevel() == 2) {
            ((Button) binding.b).setVisibility(View.GONE);
        }
    }

}
