/*
 * First KYC step for the rating flow: it reuses KycVerifyStep1Fragment, defaults the country code
 * to "ID", and on moving to step two posts a UiStepTask with code 14 to the UI thread.
 */
package com.zallalio.ui.mine.rating;

import com.zallalio.bean.rsp.Result;
import com.zallalio.ui.mine.personal.KycVerifyStep1Fragment;

/**
 * kyc认证 - 第一步
 */
public class RatingKycFragment extends KycVerifyStep1Fragment {

    @Override
    public final void navigateToStep2(Result result) {
        runOnUiThread(new androidx.activity.UiStepTask(14, this));
    }

    @Override
    public final String getDefaultCountryCode() {
        return "ID";
    }
}
