package com.common.widgets.timepicker;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Time zone in which a DateAndTimePicker splits a date into its wheels and puts it together again.
 */
public final class DateHelper {
    public TimeZone timeZone = TimeZone.getDefault();

    /**
     * A calendar in this helper's time zone set to date.
     */
    public Calendar getCalendarOfDate(Date date) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        return calendar;
    }
}
