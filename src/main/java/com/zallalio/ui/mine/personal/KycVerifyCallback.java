package com.zallalio.ui.mine.personal;

import app.callback.KycCertificateCallback;

import app.task.DispatchTask;

import com.zallalio.bean.rsp.Result;
import com.zallalio.net.KycApi;
import com.zallalio.net.ResultCallback;

import country.Country;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * One callback type serves several requests, chosen by action: 0 handles the country list, 1 hands
 * its result to a task posted at the front of the handler queue, and any other value runs a task
 * on the UI thread.
 */
public final class KycVerifyCallback implements ResultCallback {
    public final int action;
    public final KycVerifyStep1Fragment fragment;

    public KycVerifyCallback(KycVerifyStep1Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onResult(Result data) {
        switch (action) {
            case 0: {
                // Results that arrive after the fragment is destroyed are dropped.
                if (fragment.destroyed)
                    return;
                if (data.getCode() != 0) {
                    fragment.onRequestFailure(data.getMsg());
                    return;
                }
                fragment.closeLoading();
                // Unchecked cast: for action 0 the payload must be a List of Country, or the loop
                // below throws ClassCastException.
                List<Country> countries = (List<Country>) data.getData();
                Country target = null;
                try {
                    // Prefer the device's country, then fall back to the fragment's default code.
                    String area = Locale.getDefault().getCountry();
                    for (Country country : countries) {
                        if (Objects.equals(country.code, area)) {
                            target = country;
                            break;
                        }
                    }
                    // The default code is tried only when no country matches the device locale. If
                    // neither matches, target stays null.
                    if (target == null) {
                        for (Country country : countries) {
                            if (Objects.equals(country.code, fragment.getDefaultCountryCode())) {
                                target = country;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                // This is assigned even when null, so an earlier selection is cleared if nothing
                // matched.
                fragment.loadingDialog = target;
                // Certificates are requested only for a matched country. Loading is shown again
                // because it was closed above.
                if (target != null) {
                    fragment.showLoading();
                    KycApi.instance.kycCertificates(target.code, new KycCertificateCallback(26, fragment, target));
                }
                return;
            }
            case 1: {
                if (fragment.destroyed)
                    return;
                if (data.getCode() != 0) {
                    fragment.onRequestFailure(data.getMsg());
                    return;
                }
                fragment.closeLoading();
                // Posting at the front of the queue makes this run ahead of messages already
                // waiting on the handler.
                fragment.mainHandler.postAtFrontOfQueue(new DispatchTask(18, this, data));
                return;
            }
            // Unlike actions 0 and 1, this path checks neither destroyed nor the result code.
            default:
                fragment.runOnUiThread(new DispatchTask(19, this, data));
        }
    }

    @Override
    public void onError(String data) {
        if (fragment.destroyed)
            return;
        // The finish token is cleared only for actions other than 0 and 1.
        if (action != 0 && action != 1) {
            fragment.finishToken = null;
        }
        fragment.networkError();
    }
}
