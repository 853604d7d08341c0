/*
 * Receives results for AddContractActivity: a channel chosen from a list, a QR scan result, or an
 * activity result carrying a Country. The chosen channel's code goes into the network TextView and
 * the picker dialog is closed. Scanned text fills an EditText. A returned country is stored on the
 * activity and its name is shown in Chinese or English, depending on what the app reports through
 * isZh.
 */
package com.zallalio.ui.home.transfer;

import app.adapter.OnItemClickListener;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.journeyapps.barcodescanner.ScanIntentResult;
import com.zallalio.Zallalio;
import com.zallalio.bean.Channel;
import country.Country;
import common.MinePersonalBinding;
import bindings.FragmentIdOneInterestsBinding;

public final class AddContractResultListener implements OnItemClickListener, ActivityResultCallback {
    /**
     * Read only by onActivityResult, where 1 means a ScanIntentResult and any other value an
     * ActivityResult; onItemClick ignores it.
     */
    public final int action;
    public final AddContractActivity activity;

    public AddContractResultListener(AddContractActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onItemClick(Object selected) {
        AddContractActivity activity = this.activity;
        // The list is assumed to hold Channel items; any other type throws ClassCastException.
        Channel item = (Channel) selected;
        ((TextView) ((MinePersonalBinding) activity.binding.third).seventh).setText(item.getCode());
        activity.pickerDialog.dismiss();
    }

    @Override
    public void onActivityResult(Object o) {
        AddContractActivity activity = this.activity;
        switch (action) {
            case 1: {
                ScanIntentResult result = (ScanIntentResult) o;
                String content = result.getContents();
                // A null content, as when the scan is cancelled, leaves the field unchanged.
                if (null != content) {
                    ((EditText) ((MinePersonalBinding) activity.binding.third).first).setText(content);
                }
                break;
            }
            default: {
                ActivityResult result = (ActivityResult) o;
                // Only RESULT_OK is handled; a cancelled pick leaves selectedCountry as it was.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    // selectedCountry is overwritten even when the extra is missing, so it can
                    // become null; the label then keeps its old text.
                    activity.selectedCountry = (Country) data.getSerializableExtra("country");
                    if (null != activity.selectedCountry) {
                        // isZh true selects nameCn, otherwise nameEn.
                        boolean zh = Zallalio.app().isZh();
                        String str = zh ? activity.selectedCountry.nameCn : activity.selectedCountry.nameEn;
                        ((TextView) ((FragmentIdOneInterestsBinding) activity.binding.fourth).eighth).setText(str);
                    }
                }
                break;
            }
        }
    }
}
