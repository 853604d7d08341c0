package com.common.widgets.timepicker;

import java.util.Date;

/**
 * Listener added to a DateAndTimePicker with addOnDateChangedListener.
 */
public interface TimePickerCallback {
    /**
     * Called when the user has scrolled a wheel to a new date. A listener that only needs the
     * date when its screen asks for it (DateAndTimePicker.getDate) keeps this default, which does
     * nothing.
     */
    default void onDateChanged(Date date) {
    }
}
