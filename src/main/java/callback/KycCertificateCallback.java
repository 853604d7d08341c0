/*
 * Delivers the outcome of one network request to the screen or presenter that made it, and picks
 * the handling by kind. Each branch casts target and value to the types of its kind. It returns at
 * once when the target is already destroyed, and on a non-zero result code it passes the server
 * message to onRequestFailure. On success, kind 24 saves the new currency code in the stored user
 * and broadcasts the change, 25 and 26 hand their lists to fragments on the UI thread, and any
 * other kind updates the asset screen. Network failures go to the target's networkError behind the
 * same destroyed check.
 */
package callback;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.account.AccountAuditStatus;
import app.adapter.CertificateAdapter;
import app.util.AppUtils;

import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.KycState;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.MainPresenter;
import com.zallalio.ui.home.AssetActivity;
import com.zallalio.ui.home.presenter.AssetPresenter;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.ui.mine.personal.IDInterestsActivity;
import com.zallalio.ui.mine.personal.KycInterestsBaseFragment;
import com.zallalio.ui.mine.personal.KycVerifyStep1Fragment;

import country.Country;

import java.util.List;

/**
 * One callback for several requests, chosen by kind; target and value must have the types of
 * that kind. 24 answers the change of the fiat currency (MainPresenter, the new code), 25 the KYC
 * quota list (IDInterestsActivity, its KYC state), 26 the certificate types of a country
 * (KycVerifyStep1Fragment, the country) and 29 the asset list of the asset screen (the
 * TaggedDelegate that asked, holding the AssetPresenter; the account's audit status).
 */
public final class KycCertificateCallback implements ResultCallback {
    /**
     * Both onError and onResult branch on this value. Any value other than 24, 25 or 26 takes the
     * default branch, which casts target to TaggedDelegate, so a mismatched kind fails with a
     * ClassCastException instead of being ignored.
     */
    public final int kind;
    public final Object target;
    public final Object value;

    /**
     * Nothing is checked here; the types are tested only by the casts when a response arrives.
     */
    public KycCertificateCallback(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void onError(String message) {
        // Each branch checks that its target is still alive before reporting, so an error that
        // arrives after the screen closed is dropped.
        switch (kind) {
            case 24: {
                MainPresenter presenter = (MainPresenter) target;
                if (!presenter.destroyed) {
                    presenter.getView().networkError();
                }
                break;
            }
            case 25: {
                IDInterestsActivity activity = (IDInterestsActivity) target;
                if (!activity.isDestroyed()) {
                    activity.networkError();
                }
                break;
            }
            case 26: {
                KycVerifyStep1Fragment fragment = (KycVerifyStep1Fragment) target;
                if (!fragment.destroyed) {
                    fragment.networkError();
                }
                break;
            }
            default: {
                // The default branch reaches the presenter through the delegate's target field,
                // and it assumes the presenter's view is an AssetActivity.
                AssetPresenter presenter = (AssetPresenter) ((TaggedDelegate) target).target;
                if (!presenter.destroyed) {
                    ((AssetActivity) presenter.getView()).networkError();
                }
                break;
            }
        }
    }

    @Override
    public void onResult(Result result) {
        // Every branch keeps the same order: drop the response if the target is destroyed, report
        // a non-zero code as failure, and apply the data only when the code is 0.
        switch (kind) {
            case 24: {
                MainPresenter presenter = (MainPresenter) target;
                if (presenter.destroyed) {
                    return;
                }
                if (result.getCode() != 0) {
                    presenter.getView().onRequestFailure(result.getMsg());
                    return;
                }
                // The stored user takes the new code first; the Mine tab then reads it when the
                // currency broadcast arrives.
                UserInfo userInfo = Zallalio.app().getUserInfo();
                // value is the code that was requested, not one read from the response, so a
                // kind-24 callback built with a non-String value fails here.
                userInfo.setCurrencyCode((String) value);
                Zallalio.app().updateUserInfo(userInfo);
                presenter.getView().closeLoading();
                // The broadcast is sent through the presenter's activity context, so only
                // receivers registered with LocalBroadcastManager for this action get it.
                LocalBroadcastManager.getInstance(presenter.activity).sendBroadcast(new Intent("com.zallalio.update.currency"));
                break;
            }
            case 25: {
                final IDInterestsActivity activity = (IDInterestsActivity) target;
                if (activity.isDestroyed()) {
                    return;
                }
                if (result.getCode() != 0) {
                    activity.onRequestFailure(result.getMsg());
                    return;
                }
                activity.closeLoading();
                // The list is stored on the activity before the Runnable is posted, and the
                // Runnable reads it back from that field.
                activity.quotaConfList = (List) result.getData();
                final KycState state = (KycState) value;
                // Every page shows the state the quota request was made for, with the new list.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each page in activity.fragments must be a KycInterestsBaseFragment, or
                        // the cast fails on the UI thread.
                        for (Object page : activity.fragments) {
                            ((KycInterestsBaseFragment) page).setKycData(state, activity.quotaConfList);
                        }
                    }
                });
                break;
            }
            case 26: {
                final KycVerifyStep1Fragment fragment = (KycVerifyStep1Fragment) target;
                if (fragment.destroyed) {
                    return;
                }
                if (result.getCode() != 0) {
                    fragment.onRequestFailure(result.getMsg());
                    return;
                }
                fragment.closeLoading();
                // This may be null. In that case the adapter below is only cleared, so the
                // previous country's certificates are not left on screen.
                final List certificates = (List) result.getData();
                final Country country = (Country) value;
                // The list is replaced in place, because the adapter's list is final.
                fragment.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((TextView) fragment.binding.d).setText(AppUtils.getLocalizedName(country));
                        CertificateAdapter adapter = fragment.certificateAdapter;
                        adapter.certificates.clear();
                        if (certificates != null) {
                            adapter.certificates.addAll(certificates);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
                break;
            }
            default: {
                AssetPresenter presenter = (AssetPresenter) ((TaggedDelegate) target).target;
                if (presenter.destroyed) {
                    return;
                }
                if (result.getCode() != 0) {
                    ((AssetActivity) presenter.getView()).onRequestFailure(result.getMsg());
                    return;
                }
                ((AssetActivity) presenter.getView()).updateView((List) result.getData(), (AccountAuditStatus) value);
                break;
            }
        }
    }
}
