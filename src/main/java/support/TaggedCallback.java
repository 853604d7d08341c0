package support;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.AccountAuditStatus;
import app.account.AssetType;

import com.zallalio.Zallalio;
import com.zallalio.base.BasePresenter;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.home.AssetActivity;
import com.zallalio.ui.home.AssetDetailActivity;
import com.zallalio.ui.home.transfer.TaggedDelegate;

import helper.ActivityUtil;

/**
 * Requests of the asset screens; kind fixes what first and second hold.
 * Kind 17 (asset details; first the AssetType, second the currency code) is handed the account's
 * audit status first, then loads the asset and gives both to the details screen.
 * Kind 18 (asset list; first the chosen currency code, second the AssetActivity) answers the
 * change of the pricing currency: the cached user takes the new code, the other screens hear of it
 * and the list is loaded again in that currency.
 * Nothing reaches a screen after its presenter is destroyed.
 */
public final class TaggedCallback implements ResultCallback {
    public final BasePresenter presenter;
    public final Object first;
    public final Object second;
    public final int kind;
    // Kind 17: the audit status, kept while the asset is loading
    public AccountAuditStatus status;
    public boolean statusLoaded;

    public TaggedCallback(BasePresenter presenter, Object first, Object second, int kind, boolean flag) {
        this.presenter = presenter;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onError(String message) {
        if (!this.presenter.destroyed) {
            this.presenter.getView().networkError();
        }
    }

    @Override
    public final void onResult(Result result) {
        BasePresenter presenter = this.presenter;
        if (presenter.destroyed) {
            return;
        }
        switch (this.kind) {
            case 17:
                if (!this.statusLoaded) {
                    // A failed status request already arrives as UNKNOWN, so the asset is loaded
                    // either way.
                    this.statusLoaded = true;
                    this.status = (AccountAuditStatus) result.getData();
                    AppApi.instance.getAsset((AssetType) this.first, (String) this.second, this);
                } else if (result.getCode() == 0) {
                    ((AssetDetailActivity) presenter.getView()).updateView(this.status, (Asset) result.getData());
                } else {
                    presenter.getView().onRequestFailure(result.getMsg());
                }
                return;
            default:
                if (result.getCode() != 0) {
                    presenter.getView().onRequestFailure(result.getMsg());
                    return;
                }
                UserInfo userInfo = Zallalio.app().getUserInfo();
                userInfo.setCurrencyCode((String) this.first);
                Zallalio.app().updateUserInfo(userInfo);
                AssetActivity activity = (AssetActivity) this.second;
                LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.zallalio.update.currency"));
                // The same load as when the screen opens; loading stays up until it answers.
                ActivityUtil.execute(new TaggedDelegate(18, presenter));
                return;
        }
    }
}
