/*
 * Packs many unrelated UI callbacks into one class: each instance carries a kind number and a
 * target object. Most methods cast target to the type that kind expects and act on it.
 * onItemClick, onDismiss, onValueSelected, onActivityResult and openUrl switch on kind, and their
 * default branch takes every value not listed. perform, create and onError ignore kind, and
 * onEvent uses neither field. The callbacks serve deposit, login, rating, address-book, bank and
 * KYC verification screens, mostly by updating fragment fields and views or by starting network
 * requests.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import app.collection.MapUtils;
import app.contract.AddContractView;
import app.home.handlers.ErrorCallback;
import common.AppInfo;
import callback.KycCertificateCallback;
import app.listener2.MineFragment;
import app.listener2.UiTask;
import app.task2.CryptoAccountCallback;
import app.util.AppUtils;
import app.util.JsonEncoder;
import app.util.UserPreferences;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.telriren.mobrisk.TDRiskCallback;
import com.zallalio.Zallalio;
import com.zallalio.base.BaseActivity;
import com.zallalio.bean.Channel;
import com.zallalio.bean.LanguageInfo;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.net.AppApi;
import com.zallalio.net.KycApi;
import com.zallalio.ui.SplashActivity;
import com.zallalio.ui.common.WebViewActivity;
import com.zallalio.ui.home.deposit.DepositCryptoFragment;
import com.zallalio.ui.home.presenter.AddContractPresenter;
import com.zallalio.ui.home.presenter.CryptoDepositPresenter;
import com.zallalio.ui.login.LoginActivity;
import com.zallalio.ui.login.WelcomeFragment;
import com.zallalio.ui.mine.addressbook.BookPlatform2Fragment;
import com.zallalio.ui.mine.cancellation.CancellationStep1Fragment;
import com.zallalio.ui.mine.personal.BankVerifyStep1Fragment;
import com.zallalio.ui.mine.personal.BankVerifyStep2Fragment;
import com.zallalio.ui.mine.personal.KycVerifyStep1Fragment;
import com.zallalio.ui.mine.presenter.BookPlatform2Presenter;
import com.zallalio.ui.mine.rating.RatingInfo2Fragment;
import com.zallalio.ui.mine.rating.RatingInfo4Fragment;
import com.zallalio.ui.mine.rating.ValueSelectListener;
import com.zallalio.widgets.ConfirmCallback;
import com.zallalio.widgets.DismissCallback;
import com.zallalio.widgets.VersionUpdateCallback;
import country.Country;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class DispatchCallback implements OnItemClickListener,
        ConfirmCallback, DismissCallback, ActivityResultCallback,
        ValueSelectListener, AccessibilityViewCommand, ErrorCallback,
        EventListener.Factory, VersionUpdateCallback,
        TDRiskCallback {

    /**
     * Chooses the branch inside each switching method and must agree with the runtime type of
     * target; a mismatched pair reaches another branch's cast or the default cast and fails with
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(Object item) {
        switch (kind) {
            case 0 -> ((OnItemClickListener) target).onItemClick((Asset) item);
            // The channel code is stored on the fragment first, because the account request below
            // reads fragment.channelCode rather than the local channel.
            case 10 -> {
                Channel channel = (Channel) item;
                DepositCryptoFragment fragment = ((DepositCryptoFragment) target);
                fragment.channelCode = channel.getCode();
                fragment.tipsView.dismiss();
                CryptoDepositPresenter presenter = ((CryptoDepositPresenter) fragment.presenter);
                String currency = fragment.currencyCode;
                // Loading is shown on the view held by the presenter before the request for the
                // chosen channel and the fragment's currency is sent.
                DepositCryptoFragment view = ((DepositCryptoFragment) presenter.getView());
                view.showLoading();
                CryptoAccountCallback callback = new CryptoAccountCallback(
                        presenter, 1);
                AppApi.instance.getCryptoAccountInfo(fragment.channelCode,
                        currency, callback);
            }
            default -> {
                LanguageInfo info = (LanguageInfo) item;
                MineFragment fragment = (MineFragment) target;
                fragment.popupDialog.dismiss();
                // The language task is posted to the activity's main looper 100 ms later rather
                // than run inline, so it starts only after this handler and the popup dismissal
                // have returned.
                new Handler(fragment.activity.getMainLooper())
                        .postDelayed(new UiTask(1, fragment, info), 100);
            }
        }
    }

    @Override
    public void onDismiss() {
        switch (kind) {
            case 1 -> {
                // Opens the system settings page of this app
                Context context = (BaseActivity) target;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
            }
            case 2 -> ((SplashActivity) target).finish();
            case 14 -> ((LoginActivity) target).finish();
            // Here target is the version string itself, saved under version_skip in the app's
            // preferences.
            case 18 -> Zallalio.app().sp()
                    .saveString("version_skip", (String) target);
            default -> {
                // Any other kind deletes, through the fragment's presenter, the address-book entry
                // identified by the fragment's dataId.
                BookPlatform2Fragment fragment = (BookPlatform2Fragment) target;
                ((BookPlatform2Presenter) fragment.presenter).deleteAddressBook(fragment.dataId);
            }
        }
    }

    @Override
    public void onValueSelected(String name) {
        switch (kind) {
            // Kind 6 writes the chosen value to the residence type of the rating info; every other
            // kind writes it to the industry instead.
            case 6 -> ((RatingInfo2Fragment) target)
                    .getRatingInfo().setResidenceType(name);
            default -> ((RatingInfo4Fragment) target)
                    .getRatingInfo().setIndustry(name);
        }
    }

    @Override
    public boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments) {
        // Ignores kind and the arguments; the result reports whether the drag handle could expand
        // or collapse its bottom sheet.
        return ((BottomSheetDragHandleView) target).expandOrCollapseBottomSheetIfPossible();
    }

    @Override
    public EventListener create(Call call) {
        // okhttp's Util.asFactory wraps one listener in a factory that returns that same instance
        // for every call, so all calls share the target listener.
        return Util.asFactory((EventListener) target).create(call);
    }

    @Override
    public void onActivityResult(Object output) {
        ActivityResult result = (ActivityResult) output;
        switch (kind) {
            case 3 -> {
                BankVerifyStep1Fragment fragment = (BankVerifyStep1Fragment) target;
                // A cancelled pick leaves the fields unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // Unlike kind 4, the field is assigned even when the data extra is absent,
                        // so such a result sets the stored country to null. The phone code is
                        // shown with a plus sign; for example, 86 becomes "+86".
                        fragment.loadingDialog = (Country) intent.getSerializableExtra("data");
                        if (fragment.loadingDialog != null) {
                            String phoneCode = "+" + fragment.loadingDialog.phoneCode;
                            ((TextView) fragment.binding.phoneCodeText).setText(phoneCode);
                        }
                    }
                }
            }
            case 4 -> {
                BankVerifyStep2Fragment fragment = (BankVerifyStep2Fragment) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        Country country = (Country) data.getSerializableExtra("country");
                        // The country is shown and stored before the submit button is refreshed; a
                        // null extra leaves the previous country and button untouched.
                        if (country != null) {
                            ((TextView) fragment.binding.countryText).setText(AppUtils.getLocalizedName(country));
                            fragment.loadingDialog = country;
                            fragment.updateSubmitButton();
                        }
                    }
                }
            }
            default -> {
                KycVerifyStep1Fragment fragment = (KycVerifyStep1Fragment) target;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The chosen country is stored and its localized name shown, then loading is
                    // shown and kycCertificates is called with its code, handing
                    // KycCertificateCallback the fragment, the country and the value 26.
                    fragment.loadingDialog = (Country) result.getData().getSerializableExtra("country");
                    Country country = fragment.loadingDialog;
                    if (country != null) {
                        String areaName = AppUtils.getLocalizedName(country);
                        ((TextView) fragment.binding.countryText).setText(areaName);
                        country = fragment.loadingDialog;
                        if (country != null) {
                            fragment.showLoading();
                            KycApi.instance.kycCertificates(country.code,
                                            new KycCertificateCallback(
                                                    26, fragment, country));
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores kind: the error text is passed to the presenter's view as the fiat account name.
     */
    @Override
    public void onError(String error) {
        ((AddContractView) ((AddContractPresenter) target)
                .getView()).updateFiatAccountName(error);
    }

    /**
     * Both branches start WebViewActivity from the fragment with the URL under the url extra,
     * using the fragment's activity as the intent's context; kind 15 expects a WelcomeFragment and
     * every other kind a CancellationStep1Fragment.
     */
    public void openUrl(String url) {
        switch (kind) {
            case 15 -> {
                WelcomeFragment fragment = (WelcomeFragment) target;
                Intent intent = new Intent(fragment.activity, WebViewActivity.class);
                intent.putExtra("url", url);
                fragment.startActivity(intent);
            }
            default -> {
                CancellationStep1Fragment fragment = (CancellationStep1Fragment) target;
                Intent intent = new Intent(fragment.activity, WebViewActivity.class);
                intent.putExtra("url", url);
                fragment.startActivity(intent);
            }
        }
    }

    @Override
    public void onEvent(String blackBox) {
        // userId stays empty when there is no app instance or no user info, and it is still sent
        // in that form.
        String userId = "";
        if (Zallalio.app() != null) {
            if (Zallalio.app().getUserInfo() != null) {
                userId = Zallalio.app().getUserInfo().getUserId();
            }
            UserPreferences prefs = Zallalio.app().sp();
            // The blackBox is encoded through AppInfo.encode and written under tdToken with commit
            // before the upload starts; with no app instance nothing is stored.
            String token = AppInfo.encode(blackBox);
            prefs.editor.putString("tdToken", token).commit();
        }
        // The raw blackBox and the userId are sent as one JSON object; the log line passes the id
        // through AppUtils.maskSecret rather than writing it as is.
        HashMap map = MapUtils.mapOf("blackBox",
                blackBox, "userId", userId);
        com.bumptech.glide.EventLog.info("upload device finger, userID = " + AppUtils.maskSecret(userId));
        AppApi.instance.uploadDeviceFinger(
                JsonEncoder.instance.toJson(map), new androidx.emoji2.text.DeviceFingerCallback(blackBox, 6));
    }
}
