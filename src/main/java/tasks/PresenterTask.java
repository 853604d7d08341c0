package tasks;

import android.content.Intent;
import android.widget.LinearLayout;

import app.account.AccountAuditStatus;
import app.home.handlers.TipsDialogRunnable;

import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.AssetActivity;
import com.zallalio.ui.home.myaccount.FiatAccountActivity;
import com.zallalio.ui.home.presenter.AssetPresenter;
import com.zallalio.wallet.R;

/**
 * Opens the global (fiat) account from the asset list once the account's audit status is known
 * (kind 0, the only one). A passed audit opens the account, an audit under review says so, and
 * any other status offers the identity verification in a dialog over the given root layout.
 */
public final class PresenterTask implements ResultCallback {
    public final AssetPresenter presenter;
    public final AssetActivity activity;
    public final LinearLayout root;

    public PresenterTask(AssetPresenter presenter, AssetActivity activity, LinearLayout root, int kind) {
        this.presenter = presenter;
        this.activity = activity;
        this.root = root;
    }

    @Override
    public final void onError(String message) {
        if (!this.presenter.destroyed) {
            this.activity.networkError();
        }
    }

    @Override
    public final void onResult(Result result) {
        if (this.presenter.destroyed) {
            return;
        }
        AssetActivity activity = this.activity;
        activity.closeLoading();
        // A failed status request arrives as UNKNOWN and gets the verification dialog.
        AccountAuditStatus status = (AccountAuditStatus) result.getData();
        if (status == AccountAuditStatus.PASS) {
            activity.startActivity(new Intent(activity, FiatAccountActivity.class));
        } else if (status == AccountAuditStatus.PROC) {
            activity.showToast(activity.getString(R.string.tips_kyc_procing));
        } else {
            activity.runOnUiThread(new TipsDialogRunnable(activity, this.root, 1));
        }
    }
}
