/*
 * Responds to a radio button in the date picker dialog being checked. Position 0 loads the owner's
 * initial start date into the picker, and any other position loads the initial end date.
 * Unchecking is ignored, so the picker keeps whatever date it already showed.
 */
package handlers;

import android.widget.CompoundButton;

import com.common.widgets.timepicker.DateAndTimePicker;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import datetime.DateUtils;

public final class DateCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final RecordFragment owner;

    public DateCheckListener(RecordFragment recordFragment, int i) {
        this.position = i;
        this.owner = recordFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.position;
        if (i == 0) {
            RecordFragment recordFragment = this.owner;
            if (z) {
                // The parsed day is turned into a Date at local midnight in the system time zone
                // before the picker receives it.
                LocalDate parse = DateUtils.parse(recordFragment.initialStartDate);
                ((DateAndTimePicker) recordFragment.dateBinding.f).setDefaultDate(Date.from(parse.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()));
            }
            return;
        }
        RecordFragment recordFragment2 = this.owner;
        if (z) {
            LocalDate parse2 = DateUtils.parse(recordFragment2.initialEndDate);
            ((DateAndTimePicker) recordFragment2.dateBinding.f).setDefaultDate(Date.from(parse2.atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()));
        }
    }
}
