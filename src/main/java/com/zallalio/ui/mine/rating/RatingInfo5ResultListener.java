/*
 * Receives results for the emergency-contact step: relationship choices from the option picker,
 * and contacts returned by the system contact picker. The index fixed at construction chooses
 * which of the fragment's two contact slots is written, so each instance serves a single slot.
 */
package com.zallalio.ui.mine.rating;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class RatingInfo5ResultListener implements ActivityResultCallback, ValueSelectListener{

    public final int index;
    public final RatingInfo5Fragment fragment;

    public RatingInfo5ResultListener(RatingInfo5Fragment fragment,int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void onValueSelected(String value) {
        // Only index 2 targets contact2; every other index, including the 3 that the first
        // relationship picker uses, targets contact1.
        switch (index) {
            case 2:
                fragment.contact2.setType(value);
                return;
            default:
                fragment.contact1.setType(value);
        }
    }

    @Override
    public void onActivityResult(Object o) {
        // The callback is raw-typed, so the result is cast, and a registration that delivers
        // anything other than an ActivityResult would throw ClassCastException here.
        ActivityResult result = (ActivityResult) o;
        // Index 0 fills the first contact's name and number fields; any other index fills the
        // second contact's fields.
        switch (index) {
            case 0:
                // A cancelled pick, or a result without a contact URI, leaves the fields
                // unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null && intent.getData() != null) {
                        Uri data = intent.getData();
                        // Every column of the picked contact is queried, and only the first row is
                        // read.
                        Cursor cursor = fragment.activity.getContentResolver().query(data, null, null, null, null);
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                // Only the EditTexts are filled here; the contact objects take
                                // these values when the submit click in RatingInfo5ClickListener
                                // reads the fields.
                                int columnIndex = cursor.getColumnIndex("display_name");
                                ((EditText) fragment.binding.tvContactName1).setText(cursor.getString(columnIndex));
                                ((EditText) fragment.binding.tvContactNum1).setText(fragment.getPhoneNumber(cursor));
                            }
                        } finally {
                            // Closing comes after both reads because getPhoneNumber still uses
                            // the cursor.
                            if (cursor != null) cursor.close();
                        }
                    }
                }
                return;
            default:
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null && intent.getData() != null) {
                        Uri data = intent.getData();
                        Cursor cursor = fragment.activity.getContentResolver().query(data, null, null, null, null);
                        try {
                            if (cursor != null && cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex("display_name");
                                ((EditText) fragment.binding.tvContactName2).setText(cursor.getString(columnIndex));
                                ((EditText) fragment.binding.tvContactNum2).setText(fragment.getPhoneNumber(cursor));
                            }
                        } finally {
                            if (cursor != null) cursor.close();
                        }
                    }
                }
        }
    }
}
