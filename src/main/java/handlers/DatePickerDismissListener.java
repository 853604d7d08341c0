/*
 * Handles the close of a popup, with the branch chosen by the index given at construction. Index 0
 * clears the owner's cancelled flag and calls showFilterPopup(false). Any other index does work
 * only when owner.cancelled is set. In that case it copies the current start and end dates into
 * the initial ones, inflates the date-picker layout and checks that each required child view
 * exists. It then opens a BottomDialog on that layout, whose own dismiss listener has index 0, so
 * closing that dialog runs the first branch. All state read and written here lives on the
 * RecordFragment owner: its dates, cancelled flag, binding and popup fields.
 */
package handlers;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.common.widgets.timepicker.DateAndTimePicker;
import com.common.widgets.timepicker.DateHelper;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.wallet.R;

import java.util.Date;
import java.util.TimeZone;

/**
 * One instance serves one popup; index and owner are fixed at construction and never change.
 */
public final class DatePickerDismissListener implements PopupWindow.OnDismissListener {
    public final int index;
    public final RecordFragment owner;
    public DatePickerDismissListener(RecordFragment owner, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }
    @Override
    public final void onDismiss() {
        // Every index other than 0 falls to the default branch.
        switch (index) {
            case 0:
                this.owner.cancelled = false;
                this.owner.showFilterPopup(false);
                return;
            default:
                // missingId is set before each lookup, so when a lookup returns null it still
                // holds the ID of the view that was not found.
                int missingId;
                RecordFragment owner = this.owner;
                // When cancelled is false, a dismiss with a nonzero index does nothing at all.
                if(owner.cancelled) {
                    // The dates in effect when the picker opens are kept as the initial pair
                    // before the picker can change startDate or endDate.
                    owner.initialStartDate = owner.startDate;
                    owner.initialEndDate = owner.endDate;
                    LayoutInflater inflater = owner.getLayoutInflater();
                    // Inflated with no parent, so the layout's root must itself be a LinearLayout,
                    // or the cast further down throws ClassCastException.
                    View view = inflater.inflate(R.layout.pop_date_picker, null, false);
                    missingId = R.id.btn_ok;
                    Button okButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
                    if(okButton != null) {
                        missingId = R.id.btn_reset;
                        Button resetButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_reset);
                        if(resetButton != null) {
                            missingId = R.id.cb_end;
                            RadioButton endCheck = (RadioButton) ViewBindings.findChildViewById(view, R.id.cb_end);
                            if(endCheck != null) {
                                missingId = R.id.cb_start;
                                RadioButton startCheck = (RadioButton) ViewBindings.findChildViewById(view, R.id.cb_start);
                                if(startCheck != null) {
                                    missingId = R.id.picker;
                                    DateAndTimePicker picker = (DateAndTimePicker) ViewBindings.findChildViewById(view, R.id.picker);
                                    if(picker != null) {
                                        missingId = R.id.picker_close;
                                        ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, R.id.picker_close);
                                        if(closeView != null) {
                                            LinearLayout layout = (LinearLayout) view;
                                            missingId = R.id.tv_title;
                                            // tv_title is only checked for presence and is not
                                            // passed to the binding.
                                            if(((TextView) ViewBindings.findChildViewById(view, R.id.tv_title)) != null) {
                                                // The binding is built only after all seven lookups
                                                // succeed; the same root layout is passed twice.
                                                owner.dateBinding = new com.google.android.material.datepicker.c_2(layout, okButton, resetButton, endCheck, startCheck, picker, closeView, layout);
                                                owner.datePopup = new BottomDialog(
                                                        owner.activity,
                                                        (LinearLayout) owner.dateBinding.a,
                                                        (LinearLayout) owner.dateBinding.h);
                                                // Index 0 means closing this date dialog clears
                                                // cancelled and calls showFilterPopup(false) on the
                                                // same owner.
                                                owner.datePopup.setOnDismissListener(new DatePickerDismissListener(owner, 0));
                                                ((DateAndTimePicker) owner.dateBinding.f).setVisibleItemCount(7);
                                                ((DateAndTimePicker) owner.dateBinding.f).setMustBeOnFuture(false);
                                                ((DateAndTimePicker) owner.dateBinding.f).setStepSizeMinutes(5);
                                                ((DateAndTimePicker) owner.dateBinding.f).setDisplayYears(true);
                                                ((DateAndTimePicker) owner.dateBinding.f).setDefaultDate(new Date());
                                                ((DateAndTimePicker) owner.dateBinding.f).setIsAmPm(false);
                                                ((DateAndTimePicker) owner.dateBinding.f).setDisplayDays(false);
                                                ((DateAndTimePicker) owner.dateBinding.f).setDisplayMonths(true);
                                                ((DateAndTimePicker) owner.dateBinding.f).setDisplayDaysOfMonth(true);
                                                ((DateAndTimePicker) owner.dateBinding.f).setDisplayMinutes(false);
                                                ((DateAndTimePicker) owner.dateBinding.f).setDisplayHours(false);
                                                ((Button) owner.dateBinding.c).setOnClickListener(new FilterClickListener(owner, 0));
                                                // The helper takes the device's default time zone as
                                                // it stands when the dialog is built.
                                                DateHelper dateHelper = new DateHelper();
                                                dateHelper.timeZone = TimeZone.getDefault();
                                                ((DateAndTimePicker) owner.dateBinding.f).setDateHelper(dateHelper);
                                                ((DateAndTimePicker) owner.dateBinding.f).addOnDateChangedListener(new DatePickerListener(owner));
                                                ((RadioButton) owner.dateBinding.e).setOnCheckedChangeListener(new DateCheckListener(owner, 0));
                                                ((RadioButton) owner.dateBinding.d).setOnCheckedChangeListener(new DateCheckListener(owner, 1));
                                                // Runs only after the binding and popup fields are
                                                // set and the picker and check listeners are
                                                // attached.
                                                owner.updateDatePicker();
                                                ((ImageView) owner.dateBinding.g).setOnClickListener(new FilterClickListener(owner, 1));
                                                ((Button) owner.dateBinding.b).setOnClickListener(new FilterClickListener(owner, 2));
                                                // The method returns here, so the exception below is
                                                // thrown only when a required view is missing.
                                                owner.datePopup.show(owner.binding.root);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // For example, if cb_end is absent, missingId still holds R.id.cb_end and the
                    // message ends with that view's resource name.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(
                            resourceName));
                }
        }

    }
}
