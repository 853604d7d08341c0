/*
 * Handles clicks for RedbagActivity; the action code set at construction picks the branch. Code 0
 * builds a year-only picker in a bottom dialog and wires its two buttons to new listeners with
 * codes 3 and 4. Code 3 closes that dialog. Code 4 (or any code above 3) reads the picked year; if
 * it differs from the activity's stored year, it stores the year, updates the header text and
 * reloads every hosted list fragment. Code 1 finishes the activity, and code 2 logs an event and
 * opens the web page in mode 1.
 */
package com.zallalio.ui.home.redbag;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.common.widgets.timepicker.DateAndTimePicker;
import com.common.widgets.timepicker.DateHelper;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import datetime.DateUtils;

public final class RedbagActivityClickListener implements View.OnClickListener {

    public final RedbagActivity activity;

    /**
     * Chooses the branch in onClick; every value outside 0 to 3 falls through to default.
     */
    public final int action;

    public RedbagActivityClickListener(RedbagActivity redbagActivity, int i) {
        this.action = i;
        this.activity = redbagActivity;
    }

    @Override
    public final void onClick(View view) {
        final RedbagActivity redbagActivity = this.activity;

        switch (this.action) {
            case 0:

                // Each click on action 0 inflates a new picker and dialog, replacing the ones held
                // by the activity.
                View pickerView = redbagActivity.getLayoutInflater().inflate(R.layout.pop_redbag_date_picker, null, false);

                // As in BaseRedbagFragment.createView, missingId follows the view being looked up,
                // so the exception names the first missing child.
                int missingId = R.id.btn_cancel;

                TextView cancelButton = (TextView) ViewBindings.findChildViewById(pickerView, R.id.btn_cancel);

                if (cancelButton != null) {
                    missingId = R.id.btn_ok;
                    TextView okButton = (TextView) ViewBindings.findChildViewById(pickerView, R.id.btn_ok);
                    if (okButton != null) {
                        missingId = R.id.picker;
                        DateAndTimePicker picker = (DateAndTimePicker) ViewBindings.findChildViewById(pickerView, R.id.picker);
                        if (picker != null) {
                            LinearLayout pickerLayout = (LinearLayout) pickerView;
                            missingId = R.id.tv_title;
                            // tv_title only has to exist; the root LinearLayout is passed twice to
                            // the new binding.
                            if ((TextView) ViewBindings.findChildViewById(pickerView, R.id.tv_title) != null) {
                                redbagActivity.headerBinding = new i0_2(pickerLayout, cancelButton, okButton, picker, pickerLayout, 16);

                                // Kept on the activity so that actions 3 and 4 can reach it. The
                                // picker set up next shows only a year column, seven rows tall; it
                                // starts at the current date, allows past years and uses a 24-hour
                                // clock.
                                redbagActivity.loadingView = new BottomDialog(redbagActivity, (LinearLayout) redbagActivity.headerBinding.b, (LinearLayout) redbagActivity.headerBinding.f_2);

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setVisibleItemCount(7);

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setMustBeOnFuture(false);

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setStepSizeMinutes(5);

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setDisplayYears(true);

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setDefaultDate(new Date());

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setIsAmPm(false);

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setSelectorColor(ContextCompat.getColor(redbagActivity, R.color.color_tips));

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setSelectedTextColor(ContextCompat.getColor(redbagActivity, R.color.color_tips));

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setDisplayDays(false);

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setDisplayMonths(false);

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setDisplayDaysOfMonth(false);

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setDisplayMinutes(false);

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setDisplayHours(false);

                                DateHelper dateHelper = new DateHelper();

                                // The device's default time zone, which default also uses when it
                                // turns the picked date back into a year.
                                dateHelper.timeZone = TimeZone.getDefault();

                                ((DateAndTimePicker) redbagActivity.headerBinding.e).setDateHelper(dateHelper);

                                ((TextView) redbagActivity.headerBinding.c).setOnClickListener(new RedbagActivityClickListener(redbagActivity, 3));

                                ((TextView) redbagActivity.headerBinding.d).setOnClickListener(new RedbagActivityClickListener(redbagActivity, 4));

                                // The dialog is shown against a view from the activity's own
                                // binding.
                                redbagActivity.loadingView.show((LinearLayout) redbagActivity.binding.b);

                                return;
                            }
                        }
                    }
                }

                // Reached only when one of the four lookups failed.
                String resourceName = pickerView.getResources().getResourceName(missingId);

                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                redbagActivity.finish();

                return;
            case 2:
                redbagActivity.getClass();

                com.bumptech.glide.EventLog.event("checklist_send_click");

                // Mode 1 with no id, whereas the list fragments pass an item's encrypted id.
                RedbagWebviewActivity.start(redbagActivity, 1, null);

                return;
            case 3:
                // Listeners with code 3 are only attached inside the dialog that action 0 builds,
                // so loadingView is already set when this runs.
                redbagActivity.loadingView.dismiss();

                return;
            default:
                // Covers every code above 3; action 0 attaches code 4 to the other dialog button.
                // The picked date is read as epoch milliseconds.
                long time = ((DateAndTimePicker) redbagActivity.headerBinding.e).getDate().getTime();

                // The instant is converted to a local date-time in the system zone, formatted with
                // DateUtils.DATE_FORMATTER and parsed again. Only the year is kept, as a decimal
                // string.
                String year = String.valueOf(DateUtils.parse(LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault()).format(DateUtils.DATE_FORMATTER)).getYear());

                // year is never null, so a null stored year always counts as a change.
                if (Objects.equals(year, redbagActivity.selectYear)) {

                    redbagActivity.loadingView.dismiss();
                } else {

                    // The stored year is set before the reload loop, and the header shows the same
                    // string.
                    redbagActivity.selectYear = year;

                    ((TextView) ((i0_2) redbagActivity.binding.d).e).setText(year);

                    // One loading state covers the whole reload. A fragment whose view is not
                    // created yet skips its load, because loadData returns while binding is null.
                    redbagActivity.showLoading();

                    // Only BaseRedbagFragment instances reload; any other fragment in the list is
                    // skipped.
                    for (Fragment fragment : (List<Fragment>) redbagActivity.fragments) {
                        if (fragment instanceof BaseRedbagFragment) {
                            ((BaseRedbagFragment) fragment).loadData();
                        }
                    }
                }

                // The dialog is dismissed on both branches.
                redbagActivity.loadingView.dismiss();

                return;
        }
    }
}
