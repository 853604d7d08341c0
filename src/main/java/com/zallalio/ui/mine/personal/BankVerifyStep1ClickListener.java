/*
 * Handles the clicks on the first bank verification step, and the type given to the constructor
 * picks the action. Type 0 closes the fragment, 1 sends a phone verification code, 2 checks the
 * entered code, and any other value opens PhoneAreaActivity to pick a country. Cases 1 and 2 read
 * the country code, phone and code fields from the fragment's binding, and they need the
 * fragment's loadingDialog field to be set first. Each request shows the fragment's loading state
 * before it is sent and gives the fragment to the response callback.
 */
package com.zallalio.ui.mine.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.account.BindMethod;
import app.account.SecurityOperation;
import app.account.VerifyMethod;
import app.anim.AnimatorHolder;
import app.task.BioServiceBinder;
import app.util.ResultParser;

import com.zallalio.bean.req.SendVerifyCodeReq;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.wallet.R;

import org.json.JSONObject;

public final class BankVerifyStep1ClickListener implements View.OnClickListener {
    public final int type;
    public final BankVerifyStep1Fragment fragment;

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                fragment.finish();
                return;
            case 1:
                BankVerifyStep1Fragment bankVerifyStep1Fragment = this.fragment;
                // Until loadingDialog is set, no request is built and the user is asked to pick a
                // country code instead.
                if (bankVerifyStep1Fragment.loadingDialog == null) {
                    bankVerifyStep1Fragment.showToast(bankVerifyStep1Fragment.getString(R.string.tips_select_country_code));
                    return;
                }
                String countryCode = ((TextView) bankVerifyStep1Fragment.binding.e).getText().toString();
                String phone = ((EditText) bankVerifyStep1Fragment.binding.c).getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    bankVerifyStep1Fragment.showToast(bankVerifyStep1Fragment.getString(R.string.tips_input_phone));
                    return;
                }
                // formatPhone combines the country code text with the typed number. An empty
                // result is treated like an empty input and shows the same prompt.
                String fp = BioServiceBinder.formatPhone(countryCode, phone);
                // The double negation leaves a plain isEmpty test, so the request goes ahead only
                // for a non-empty formatted number.
                if (!!TextUtils.isEmpty(fp)) {
                    bankVerifyStep1Fragment.showToast(bankVerifyStep1Fragment.getString(R.string.tips_input_phone));
                    return;
                }
                // The request uses the formatted number as its account, with the PHONE verify
                // method and the VERIFY operation values, and is serialized with the shared Gson
                // instance.
                SendVerifyCodeReq sendVerifyCodeReq = new SendVerifyCodeReq();
                sendVerifyCodeReq.setAccount(fp);
                sendVerifyCodeReq.setVerifyCodeType(VerifyMethod.PHONE.getValue());
                sendVerifyCodeReq.setBusinessType(SecurityOperation.VERIFY.getValue());
                bankVerifyStep1Fragment.showLoading();
                AppApi.instance.sendVerifyCode(ResultParser.gson.toJson(sendVerifyCodeReq), new TaggedDelegate(3, bankVerifyStep1Fragment));
                return;
            case 2:
                BankVerifyStep1Fragment bankVerifyStep1Fragment2 = this.fragment;
                if (bankVerifyStep1Fragment2.loadingDialog == null) {
                    bankVerifyStep1Fragment2.showToast(bankVerifyStep1Fragment2.getString(R.string.tips_select_country_code));
                    return;
                }
                String countryCode2 = ((TextView) bankVerifyStep1Fragment2.binding.e).getText().toString();
                String phone2 = ((EditText) bankVerifyStep1Fragment2.binding.c).getText().toString();
                String verifyCode = ((EditText) bankVerifyStep1Fragment2.binding.b).getText().toString();
                String formatPhone = BioServiceBinder.formatPhone(countryCode2, phone2);
                // nameCn is read here so that it goes to the response callback together with the
                // formatted phone.
                String nameCn = bankVerifyStep1Fragment2.loadingDialog.nameCn;
                JSONObject jSONObject = new JSONObject();
                // Uses the same account, verify method and operation values as case 1, and adds
                // accountType and the typed code.
                try {
                    jSONObject.put("account", formatPhone);
                    jSONObject.put("accountType", BindMethod.PHONE.getValue());
                    jSONObject.put("verifyCodeType", VerifyMethod.PHONE.getValue());
                    jSONObject.put("businessType", SecurityOperation.VERIFY.getValue());
                    jSONObject.put("verifyCode", verifyCode);
                } catch (Exception e) {
                    return;
                }
                bankVerifyStep1Fragment2.showLoading();
                AppApi.instance.checkVerifyCode(jSONObject.toString(), new AnimatorHolder(bankVerifyStep1Fragment2, formatPhone, nameCn, 13, false));
                return;
            default:
                BankVerifyStep1Fragment bankVerifyStep1Fragment3 = this.fragment;
                // The picker returns its choice through resultLauncher: PhoneAreaActivity finishes
                // with RESULT_OK and puts the chosen Country under the "data" extra.
                Intent intent = new Intent(bankVerifyStep1Fragment3.activity, PhoneAreaActivity.class);
                bankVerifyStep1Fragment3.resultLauncher.launch(intent);
                return;
        }
    }

    /**
     * Any type outside 0 to 2 opens the country picker.
     */
    public BankVerifyStep1ClickListener(BankVerifyStep1Fragment bankVerifyStep1Fragment, int i) {
        this.type = i;
        this.fragment = bankVerifyStep1Fragment;
    }
}
