package app.verify;

import android.view.View;

import com.zallalio.Zallalio;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.common.AldaVioFragment;

/**
 * Buttons of the delete-account dialog that the security check opens once the code is accepted.
 * Action 0 confirms: the account is cancelled on the server and, on success, the user is logged
 * out to the login screen. Any other value leaves the security check without deleting anything.
 */
public final class CancellationClickListener implements View.OnClickListener, ResultCallback {
    public final int action;
    public final AldaVioFragment fragment;

    public CancellationClickListener(AldaVioFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.showLoading();
                AppApi.instance.cancellation(this);
                break;
            default:
                fragment.finish();
                break;
        }
    }

    @Override
    public void onResult(Result result) {
        if (fragment.destroyed) {
            return;
        }
        fragment.closeLoading();
        if (result.getCode() != 0) {
            fragment.onRequestFailure(result.getMsg());
            return;
        }
        // Type 0 is the plain logout: the stored session is cleared and login opens in a new
        // task.
        Zallalio.app().exit(0);
    }

    @Override
    public void onError(String message) {
        if (fragment.destroyed) {
            return;
        }
        fragment.networkError();
    }
}
