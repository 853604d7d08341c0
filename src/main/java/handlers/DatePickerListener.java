/*
 * Turns a date chosen in the time picker into a day string in the device's time zone, then stores
 * it as RecordFragment's pending start or end date and shows it on the matching radio button.
 */
package handlers;

import android.widget.RadioButton;

import com.common.widgets.timepicker.TimePickerCallback;

import java.time.ZoneId;
import java.util.Date;

import datetime.DateUtils;

/**
 * Time picker callback of RecordFragment: the picked day becomes the checked radio's date and
 * text.
 */
public final class DatePickerListener implements TimePickerCallback {
    public final RecordFragment owner;

    public DatePickerListener(RecordFragment recordFragment) {
        this.owner = recordFragment;
    }

    @Override
    public final void onDateChanged(Date date) {
        String day = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().format(DateUtils.DATE_FORMATTER);
        // The pick goes to the start date only while the radio showing the start is checked.
        // Otherwise it goes to the end date, so the user switches targets by checking the other
        // radio.
        if (((RadioButton) owner.dateBinding.e).isChecked()) {
            owner.initialStartDate = day;
            ((RadioButton) owner.dateBinding.e).setText(day);
        } else {
            owner.initialEndDate = day;
            ((RadioButton) owner.dateBinding.d).setText(day);
        }
    }
}
