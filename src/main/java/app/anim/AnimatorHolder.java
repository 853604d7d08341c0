package app.anim;

import android.os.Bundle;

import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.personal.BankVerifyStep1Fragment;
import com.zallalio.wallet.R;

import app.util.AppUtils;

/**
 * Answers the phone code check of bank verification step 1 (kind 13). A passed check opens step 2
 * with the phone under "data" and the chosen country's name under "from".
 */
public final class AnimatorHolder implements ResultCallback {
    public final int kind;
    public final BankVerifyStep1Fragment fragment;
    public final String phone;
    public final String countryName;

    /**
     * The boolean the caller passes carries nothing for this role and is not kept.
     */
    public AnimatorHolder(BankVerifyStep1Fragment fragment, String phone, String countryName, int kind, boolean unused) {
        this.kind = kind;
        this.fragment = fragment;
        this.phone = phone;
        this.countryName = countryName;
    }

    @Override
    public void onError(String msg) {
        if (fragment.destroyed) {
            return;
        }
        fragment.networkError();
    }

    @Override
    public void onResult(Result result) {
        if (fragment.destroyed) {
            return;
        }
        if (result.getCode() != 0) {
            fragment.onRequestFailure(result.getMsg());
            return;
        }
        fragment.closeLoading();
        final Bundle bundle = new Bundle();
        bundle.putString("data", phone);
        bundle.putString("from", countryName);
        // Navigation must run on the main thread; this answer arrives on OkHttp's.
        fragment.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppUtils.navigateDefault(fragment.navController, R.id.bankVerifyStep2Fragment, bundle);
            }
        });
    }
}
