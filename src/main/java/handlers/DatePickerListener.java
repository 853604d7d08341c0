/*
 * Binds a time picker callback to its owning record fragment; no methods are declared here.
 */
package handlers;

import com.common.widgets.timepicker.TimePickerCallback;

public final class DatePickerListener implements TimePickerCallback {
    public final RecordFragment owner;

    public DatePickerListener(RecordFragment recordFragment) {
        this.owner = recordFragment;
    }
}
