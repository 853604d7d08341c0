package app.anim;

import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.mine.personal.BankVerifyStep1Fragment;

/**
 * Answers the phone code check of the first bank step. A passed check hands the formatted phone
 * number and the country name to showMessage, which opens the next step (the rating flow
 * overrides it). The tag and flag of the constructor only name the request; they change nothing.
 */
public final class AnimatorHolder implements ResultCallback {
    public final BankVerifyStep1Fragment fragment;
    public final String phone;
    public final String countryName;

    public AnimatorHolder(BankVerifyStep1Fragment fragment, String phone, String countryName, int tag, boolean flag) {
        this.fragment = fragment;
        this.phone = phone;
        this.countryName = countryName;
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
        // showMessage posts to the UI thread and closes loading there.
        fragment.showMessage(phone, countryName);
    }

    @Override
    public void onError(String message) {
        if (fragment.destroyed) {
            return;
        }
        fragment.networkError();
    }
}
