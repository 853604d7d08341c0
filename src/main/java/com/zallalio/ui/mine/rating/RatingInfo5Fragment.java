/*
 * Collects details for two contacts in the rating questionnaire. initData fills a relation option
 * list. createView binds thirteen required children plus the root, and initView wires the header,
 * the two relation rows, the submit button and the two contact images. Each contact slot has its
 * own Contact object, its own picker launcher and its own permission request code, 1 or 2. A
 * picker result goes to RatingInfo5ResultListener with index 0 or 1. getPhoneNumber turns a picked
 * contact into a number by querying the contacts provider.
 */
package com.zallalio.ui.mine.rating;

import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.activity.result.contract.ActivityResultContracts;

import app.popup.RatingInfo5Binding;

import com.zallalio.bean.rsp.RatingInfo;
import com.zallalio.wallet.R;

import java.util.List;

/**
 * 审核 - 联系人信息
 */
public class RatingInfo5Fragment extends RatingBaseFragment {

    /**
     * Null until createView finds all thirteen required children.
     */
    public RatingInfo5Binding binding;

    public List<RatingOption> relationOptions;

    /**
     * One Contact per slot, created with the fragment; the final references never change, and the
     * two slots never share an object.
     */
    public final RatingInfo.Contact contact1 = new RatingInfo.Contact();

    public final RatingInfo.Contact contact2 = new RatingInfo.Contact();

    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created. Results go to RatingInfo5ResultListener with index 0,
     * for the first contact slot.
     */
    public final ActivityResultLauncher contactPicker1 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new RatingInfo5ResultListener(this, 0));

    /**
     * Same as contactPicker1 but for the second slot, with index 1.
     */
    public final ActivityResultLauncher contactPicker2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new RatingInfo5ResultListener(this, 1));

    /**
     * Starts the system contact picker by sending ACTION_PICK on Contacts.CONTENT_URI. The result
     * comes back through the launcher passed in, so the launcher decides which slot receives it.
     */
    public static void launchContactPicker(ActivityResultLauncher launcher) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        launcher.launch(intent);
    }

    @Override
    public final void initData() {
        // Seven relation codes in fixed order, each with its string resource.
        relationOptions = List.of(
                new RatingOption("PARENTS", R.string.rating_rs_parents),
                new RatingOption("SPOUSE", R.string.rating_rs_spouse),
                new RatingOption("BROTHER", R.string.rating_rs_brother),
                new RatingOption("SISTER", R.string.rating_rs_sister),
                new RatingOption("OTHER_RELATIVE", R.string.rating_rs_other_relative),
                new RatingOption("FRIEND", R.string.rating_rs_friend),
                new RatingOption("CLASSMATE", R.string.rating_rs_classmate)
        );
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_rating_info5, null, false);
        // id of the child currently looked up, used in the error message
        int id = R.id.btn_submit;
        // id is set before each lookup, so a missing tv_contact_num2, for example, leaves id at
        // that child's id for the message below. The binding is built only when all thirteen
        // lookups succeed.
        Button btnSubmit = (Button) ViewBindings.findChildViewById(view, R.id.btn_submit);
        if (btnSubmit != null) {
            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(view, R.id.header);
            if (headerView != null) {
                i0_2 header = i0_2.b(headerView);
                id = R.id.img_contact1;
                ImageView imgContact1 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_contact1);
                if (imgContact1 != null) {
                    id = R.id.img_contact2;
                    ImageView imgContact2 = (ImageView) ViewBindings.findChildViewById(view, R.id.img_contact2);
                    if (imgContact2 != null) {
                        id = R.id.ll_relation1;
                        LinearLayout llRelation1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_relation1);
                        if (llRelation1 != null) {
                            id = R.id.ll_relation2;
                            LinearLayout llRelation2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_relation2);
                            if (llRelation2 != null) {
                                id = R.id.state;
                                View stateView = ViewBindings.findChildViewById(view, R.id.state);
                                if (stateView != null) {
                                    b0_2 state = b0_2.c(stateView);
                                    id = R.id.tv_contact_name1;
                                    EditText tvContactName1 = (EditText) ViewBindings.findChildViewById(view, R.id.tv_contact_name1);
                                    if (tvContactName1 != null) {
                                        id = R.id.tv_contact_name2;
                                        EditText tvContactName2 = (EditText) ViewBindings.findChildViewById(view, R.id.tv_contact_name2);
                                        if (tvContactName2 != null) {
                                            id = R.id.tv_contact_num1;
                                            EditText tvContactNum1 = (EditText) ViewBindings.findChildViewById(view, R.id.tv_contact_num1);
                                            if (tvContactNum1 != null) {
                                                id = R.id.tv_contact_num2;
                                                EditText tvContactNum2 = (EditText) ViewBindings.findChildViewById(view, R.id.tv_contact_num2);
                                                if (tvContactNum2 != null) {
                                                    id = R.id.tv_relation1;
                                                    TextView tvRelation1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_relation1);
                                                    if (tvRelation1 != null) {
                                                        id = R.id.tv_relation2;
                                                        TextView tvRelation2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_relation2);
                                                        if (tvRelation2 != null) {
                                                            // The root must be a LinearLayout, otherwise this
                                                            // cast throws.
                                                            LinearLayout root = (LinearLayout) view;
                                                            binding = new RatingInfo5Binding(root, btnSubmit, header,
                                                                    imgContact1, imgContact2, llRelation1, llRelation2,
                                                                    state, tvContactName1, tvContactName2, tvContactNum1,
                                                                    tvContactNum2, tvRelation1, tvRelation2);
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after the first failed lookup; reports that lookup's resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    /**
     * Sets three state image pairs: the first two to the ok background and icon, the third to the
     * in-progress background and the no icon. Gives RatingInfo5ClickListener codes 0 to 5 to the
     * header's RelativeLayout, the two relation rows, the submit button and the two contact
     * images.
     */
    @Override
    public final void initView(View rootView) {
        ((TextView) binding.header.f_2).setText(R.string.title_rating_info);
        ((RelativeLayout) binding.header.b).setOnClickListener(new RatingInfo5ClickListener(this, 0));

        ((ImageView) ((b0_2) binding.state).e).setBackgroundResource(R.mipmap.ic_rating_bg_ok);
        ((ImageView) ((b0_2) binding.state).f).setImageResource(R.mipmap.ic_rating_state_ok);
        ((ImageView) ((b0_2) binding.state).c).setBackgroundResource(R.mipmap.ic_rating_bg_ok);
        ((ImageView) ((b0_2) binding.state).d).setImageResource(R.mipmap.ic_rating_state_ok);
        ((ImageView) ((b0_2) binding.state).a).setBackgroundResource(R.mipmap.ic_rating_bg_ing);
        ((ImageView) ((b0_2) binding.state).b).setImageResource(R.mipmap.ic_rating_state_no);

        ((LinearLayout) binding.llRelation1).setOnClickListener(new RatingInfo5ClickListener(this, 1));
        ((LinearLayout) binding.llRelation2).setOnClickListener(new RatingInfo5ClickListener(this, 2));
        ((Button) binding.btnSubmit).setOnClickListener(new RatingInfo5ClickListener(this, 3));
        ((ImageView) binding.imgContact1).setOnClickListener(new RatingInfo5ClickListener(this, 4));
        ((ImageView) binding.imgContact2).setOnClickListener(new RatingInfo5ClickListener(this, 5));
    }

    /**
     * Maps the permission request code to a slot: 1 opens the picker for the first contact and 2
     * for the second, and any other code is ignored. Only the first grant result is checked. An
     * empty result array, as for an interrupted request, does nothing, and a refusal shows the
     * no-contact-permission toast.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchContactPicker(contactPicker1);
                } else {
                    showToast(getString(R.string.tip_no_contact_permission));
                }
            }
        }
        if (requestCode == 2) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchContactPicker(contactPicker2);
                } else {
                    showToast(getString(R.string.tip_no_contact_permission));
                }
            }
        }
    }

    /**
     * Returns the last phone number stored for the contact the cursor points at, or "" if none.
     */
    public final String getPhoneNumber(Cursor cursor) {
        // Stays empty when the query returns null or no rows.
        String phone = "";
        // Reads the contact id from the caller's cursor at its current row, so that cursor must
        // already sit on a row that has an _ID column.
        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        String[] selectionArgs = new String[]{id};
        // Queries the phone data table for rows whose CONTACT_ID matches. A null projection
        // returns all columns, and a null sort order leaves row order to the provider.
        Cursor phoneNubersCursor = activity.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                selectionArgs,
                null);

        if (phoneNubersCursor != null) {
            // Each row overwrites phone, so the last row wins: a contact with rows for numbers A
            // then B yields B.
            while (phoneNubersCursor.moveToNext()) {
                phone = phoneNubersCursor.getString(phoneNubersCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
            }
            // Only the phone cursor is closed here; the caller's cursor stays open.
            phoneNubersCursor.close();
        }
        return phone;
    }
}
