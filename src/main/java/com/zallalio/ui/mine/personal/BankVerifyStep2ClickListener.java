/*
 * Handles the clicks on the second bank verification step, and the constructor's type picks the
 * action. Types 0 and 1 close the fragment, 2 opens CountryActivity, 3 loads the city list for the
 * chosen country, and any other value submits the bank verification. Requests go through the
 * fragment's BankVerifyPresenter: its view shows loading before KycApi is called, and a
 * BankVerifyCallback receives the reply. The fragment's loadingDialog field holds the chosen
 * Country and is used by both the city lookup and the submit.
 */
package com.zallalio.ui.mine.personal;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.mine.callback.BankVerifyCallback;
import app.util.ResultParser;

import com.zallalio.base.BaseFragment;
import com.zallalio.net.KycApi;
import com.zallalio.ui.CountryActivity;
import com.zallalio.ui.mine.presenter.BankVerifyPresenter;
import com.zallalio.wallet.R;

import country.Country;

import java.util.HashMap;

public final class BankVerifyStep2ClickListener implements View.OnClickListener {
    public final int type;
    public final BankVerifyStep2Fragment fragment;

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.finish();
                return;
            case 1:
                this.fragment.finish();
                return;
            case 2:
                BankVerifyStep2Fragment bankVerifyStep2Fragment = this.fragment;
                Intent intent = new Intent(bankVerifyStep2Fragment.activity, CountryActivity.class);
                // CountryActivity receives "from" set to 2, and its result comes back through the
                // fragment's resultLauncher.
                intent.putExtra("from", 2);
                bankVerifyStep2Fragment.resultLauncher.launch(intent);
                return;
            case 3:
                BankVerifyStep2Fragment bankVerifyStep2Fragment2 = this.fragment;
                Country country = bankVerifyStep2Fragment2.loadingDialog;
                // No city list is requested without a country; the user is prompted to choose one
                // first.
                if (country == null) {
                    bankVerifyStep2Fragment2.showToast(bankVerifyStep2Fragment2.getString(R.string.hint_your_country));
                    return;
                } else {
                    BankVerifyPresenter cityPresenter = (BankVerifyPresenter) bankVerifyStep2Fragment2.presenter;
                    String code = country.code;
                    ((BaseFragment) cityPresenter.getView()).showLoading();
                    // The body is a one-key JSON object {"countryCode": code}. The callback gets
                    // tag 1 here and tag 0 for the submit.
                    HashMap cityParams = new HashMap();
                    cityParams.put("countryCode", code);
                    KycApi.instance.getCityList(ResultParser.gson.toJson(cityParams), new BankVerifyCallback(cityPresenter, 1));
                    return;
                }
            default:
                BankVerifyStep2Fragment bankVerifyStep2Fragment3 = this.fragment;
                String addressDetail = ((EditText) bankVerifyStep2Fragment3.binding.c).getText().toString();
                BankVerifyPresenter bankVerifyPresenter = (BankVerifyPresenter) bankVerifyStep2Fragment3.presenter;
                String phone = bankVerifyStep2Fragment3.phone;
                String source = bankVerifyStep2Fragment3.source;
                // This path needs loadingDialog to be non-null, because the country's English name
                // is sent as liveCountry.
                String livingCountry = bankVerifyStep2Fragment3.loadingDialog.nameEn;
                String livingProvinceCity = bankVerifyStep2Fragment3.regionNameEn;
                ((BaseFragment) bankVerifyPresenter.getView()).showLoading();
                // Five keys are sent: the phone number, its source, the country's English name,
                // the region's English name and the typed address detail.
                HashMap hashMap = new HashMap();
                hashMap.put("phoneNumber", phone);
                hashMap.put("phoneNumberLocation", source);
                hashMap.put("liveCountry", livingCountry);
                hashMap.put("liveProvinceCity", livingProvinceCity);
                hashMap.put("liveAddressDetail", addressDetail);
                KycApi.instance.bankAuth(ResultParser.gson.toJson(hashMap), new BankVerifyCallback(bankVerifyPresenter, 0));
                return;
        }
    }

    public BankVerifyStep2ClickListener(BankVerifyStep2Fragment bankVerifyStep2Fragment, int i) {
        this.type = i;
        this.fragment = bankVerifyStep2Fragment;
    }
}
