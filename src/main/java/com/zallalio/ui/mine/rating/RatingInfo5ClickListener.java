/*
 * Handles clicks on the emergency-contact rating step. The index fixed at construction chooses the
 * action: closing the fragment, opening a relationship picker for either contact, submitting the
 * contacts, or opening the contact picker for either slot. Every branch reads or writes state held
 * on the shared RatingInfo5Fragment, such as contact1, contact2, the binding, relationOptions and
 * the two pickers, so those must be set up before any click arrives.
 */
package com.zallalio.ui.mine.rating;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.zallalio.bean.rsp.RatingInfo;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.wallet.R;

import java.util.ArrayList;

import app.util.JsonEncoder;

public final class RatingInfo5ClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; 0 to 4 have their own cases, and any other value falls to the
     * second contact picker.
     */
    public final int index;
    public final RatingInfo5Fragment fragment;

    public RatingInfo5ClickListener(RatingInfo5Fragment fragment,int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index){
            case 0:
                fragment.finish();
                return;
            case 1:
                // Result index 3 is not 2, so RatingInfo5ResultListener.onValueSelected stores the
                // chosen relationship on contact1.
                fragment.showOptionPicker(R.string.lab_relation_ship,fragment.relationOptions,fragment.binding.tvRelation1,(LinearLayout) fragment.binding.root,new RatingInfo5ResultListener(fragment,3));
                return;
            case 2:
                // Result index 2 makes onValueSelected store the chosen relationship on contact2.
                fragment.showOptionPicker(R.string.lab_relation_ship,fragment.relationOptions,fragment.binding.tvRelation2,(LinearLayout) fragment.binding.root,new RatingInfo5ResultListener(fragment,2));
                return;
            case 3:
                // Typed names and numbers reach contact1 and contact2 only here, just before
                // validation; relationship types were already stored when they were picked.
                String name = ((EditText) fragment.binding.tvContactName1).getText().toString();
                String phone = ((EditText) fragment.binding.tvContactNum1).getText().toString();
                fragment.contact1.setName(name);
                fragment.contact1.setMobileNumber(phone);
                name = ((EditText) fragment.binding.tvContactName2).getText().toString();
                phone = ((EditText) fragment.binding.tvContactNum2).getText().toString();
                fragment.contact2.setName(name);
                fragment.contact2.setMobileNumber(phone);

                // Two empty contacts are rejected first; otherwise at least one contact must be
                // full. Example: contact1 full and contact2 empty passes, and the list below holds
                // one element.
                if (fragment.contact1.isEmptyInfo() && fragment.contact2.isEmptyInfo()) {
                    fragment.showToast(fragment.getString(R.string.tip_least_one));
                } else if (!fragment.contact1.isFullInfo() && !fragment.contact2.isFullInfo()) {
                    fragment.showToast(fragment.getString(R.string.tips_add_contact_info));
                } else {
                    ArrayList<RatingInfo.Contact> contacts = new ArrayList<>();
                    if (!fragment.contact1.isEmptyInfo()) {
                        contacts.add(fragment.contact1);
                    }
                    if (!fragment.contact2.isEmptyInfo()) {
                        contacts.add(fragment.contact2);
                    }
                    // The list is stored on the rating info before it is encoded, so the JSON sent
                    // below includes the contacts.
                    fragment.getRatingInfo().setEmergencyContacts(contacts);
                    fragment.showLoading();
                    RatingInfo info = fragment.getRatingInfo();
                    TaggedDelegate callback = new TaggedDelegate(7,fragment);
                    String json = JsonEncoder.instance.toJson(info);
                    AppApi.instance.submitRatingInfo(json, callback);
                }
                return;
            case 4:
                // Without READ_CONTACTS this click only requests the permission, with request code
                // 1 for the first slot; the picker opens only when permission is already held.
                if (ActivityCompat.checkSelfPermission(fragment.activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
                } else {
                    RatingInfo5Fragment.launchContactPicker(fragment.contactPicker1);
                }
                return;
            // Any index other than 0 to 4 lands here; it mirrors case 4 for the second contact,
            // with request code 2.
            default:
                if (ActivityCompat.checkSelfPermission(fragment.activity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 2);
                } else {
                    RatingInfo5Fragment.launchContactPicker(fragment.contactPicker2);
                }
        }
    }
}
