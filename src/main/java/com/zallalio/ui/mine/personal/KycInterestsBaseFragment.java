/*
 * Holds the KYC state and quota list shared by the tier pages, and routes their button clicks.
 * setKycData stores both values and, unless destroyed is set, asks the subclass to redraw its
 * buttons and then its limits. The level, status and quota getters read what setKycData stored.
 */
package com.zallalio.ui.mine.personal;

import android.content.Intent;
import android.view.View;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.KycState;
import com.zallalio.bean.rsp.QuotaConf;
import helper.ActivityUtil;
import com.zallalio.wallet.R;

import java.util.List;

public abstract class KycInterestsBaseFragment extends BaseFragment {
    public KycState kycState;
    public List quotaConfs;
    public abstract void updateKycButtons();
    public abstract void showLimits();
    /**
     * Level 0 always opens KycVerifyActivity. At level 1, status 2 starts the upgrade flow, status
     * 0 or 3 opens KycVerifyActivity, and any other status shows the in-progress toast. At level
     * 2, status 0 or 3 starts the upgrade flow, status 1 shows the toast, and any other status
     * does nothing.
     */
    public final void onKycButtonClick(View v) {
        if (getKycLevel() == 0) {
            com.bumptech.glide.EventLog.event("kyc_begin_click", "按钮状态：升级认证");
            activity.startActivity(new Intent(activity, KycVerifyActivity.class));
        } else if (getKycLevel() == 1) {
            if (getKycStatus() == 2) {
                com.bumptech.glide.EventLog.event("kyc_begin_click", "按钮状态：升级认证");
                ActivityUtil.startUpgradeVerify(activity,v);
            } else if (getKycStatus() != 3 && getKycStatus() != 0) {
                showToast(getString(R.string.tips_verify_ing));
                com.bumptech.glide.EventLog.event("kyc_begin_click", "按钮状态：认证审核中");
            } else {
                com.bumptech.glide.EventLog.event("kyc_begin_click", "按钮状态：升级认证");
                activity.startActivity(new Intent(activity, KycVerifyActivity.class));
            }
        } else if (getKycLevel() == 2) {
            if (getKycStatus() == 3 || getKycStatus() == 0) {
                com.bumptech.glide.EventLog.event("kyc_begin_click", "按钮状态：升级认证");
                ActivityUtil.startUpgradeVerify(activity,v);
            } else if (getKycStatus() == 1) {
                showToast(getString(R.string.tips_verify_ing));
                com.bumptech.glide.EventLog.event("kyc_begin_click", "按钮状态：认证审核中");
            }
        }
    }
    /**
     * A null state counts as level 0 with status 0, so a click before data arrives opens
     * KycVerifyActivity.
     */
    public final int getKycLevel() {
        if (kycState == null) {
            return 0;
        }
        return kycState.getLevel();
    }

    public final int getKycStatus() {
        if (kycState == null) {
            return 0;
        }
        return kycState.getStatus();
    }


    /**
     * Scans the list in order and returns the first entry whose level equals the argument. Every
     * element must be a QuotaConf with a non-null level.
     */
    public final QuotaConf getQuotaConf(int level) {
        List confList = quotaConfs;
        if (confList == null) {
            return null;
        }
        for (Object confObj : confList) {
            QuotaConf conf = (QuotaConf) confObj;
            if (conf.getKycLevel().intValue() == level) {
                return conf;
            }
        }
        return null;
    }

    /**
     * Data is stored before the destroyed check, so it is kept even when no redraw happens.
     */
    public final void setKycData(KycState state, List confList) {
        this.kycState = state;
        this.quotaConfs = confList;
        if (destroyed) {
            return;
        }
        updateKycButtons();
        showLimits();
    }
}
