package com.common.widgets.timepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zallalio.wallet.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date and time picker made of scrolling wheels side by side: days (a weekday and date list),
 * years, months, days of the month, hours, minutes and AM/PM. Each set of wheels can be shown or
 * hidden; a hidden wheel keeps its part of the date as it was set. The wheels split the date in
 * the time zone of the date helper.
 */
public class DateAndTimePicker extends LinearLayout {
    /**
     * Years listed before and after the selected year and the current year.
     */
    public static final int YEARS_RANGE = 10;
    /**
     * Days listed before and after the selected day on the days wheel.
     */
    public static final int DAYS_RANGE = 365;

    public final List<TimePickerCallback> listeners = new ArrayList<>();
    public DateHelper dateHelper = new DateHelper();
    /**
     * The selected date; hidden wheels keep their part of it.
     */
    public Calendar calendar;

    public boolean displayDays = true;
    public boolean displayYears;
    public boolean displayMonths;
    public boolean displayDaysOfMonth;
    public boolean displayHours = true;
    public boolean displayMinutes = true;
    public boolean isAmPm;
    /**
     * When set, a date before now is moved up to now.
     */
    public boolean mustBeOnFuture;
    public int stepSizeMinutes = 1;
    public int visibleItemCount = 7;

    public int textColor;
    public int selectedTextColor;
    public int selectorColor;

    /**
     * First year on the years wheel and first day on the days wheel, set by refresh.
     */
    public int firstYear;
    public Calendar firstDay;

    public final Wheel daysWheel;
    public final Wheel yearsWheel;
    public final Wheel monthsWheel;
    public final Wheel daysOfMonthWheel;
    public final Wheel hoursWheel;
    public final Wheel minutesWheel;
    public final Wheel amPmWheel;

    public DateAndTimePicker(Context context) {
        this(context, null);
    }

    public DateAndTimePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        textColor = ContextCompat.getColor(context, R.color.text_gray3);
        selectedTextColor = ContextCompat.getColor(context, R.color.text_black);
        selectorColor = ContextCompat.getColor(context, R.color.diver_color);
        daysWheel = addWheel(2);
        yearsWheel = addWheel(1);
        monthsWheel = addWheel(1);
        daysOfMonthWheel = addWheel(1);
        hoursWheel = addWheel(1);
        minutesWheel = addWheel(1);
        amPmWheel = addWheel(1);
        calendar = dateHelper.getCalendarOfDate(new Date());
        clearSeconds();
        refresh();
    }

    public final Wheel addWheel(float weight) {
        Wheel wheel = new Wheel(getContext(), this);
        addView(wheel, new LayoutParams(0, LayoutParams.MATCH_PARENT, weight));
        return wheel;
    }

    public void addOnDateChangedListener(TimePickerCallback listener) {
        listeners.add(listener);
    }

    /**
     * The selected date, seconds cleared.
     */
    public Date getDate() {
        return calendar.getTime();
    }

    /**
     * Moves every wheel to date; seconds are dropped.
     */
    public void setDefaultDate(Date date) {
        calendar = dateHelper.getCalendarOfDate(date);
        clearSeconds();
        keepOnFuture();
        refresh();
    }

    /**
     * The selected instant stays; only the way it is split into wheels changes.
     */
    public void setDateHelper(DateHelper dateHelper) {
        this.dateHelper = dateHelper;
        calendar = dateHelper.getCalendarOfDate(calendar.getTime());
        refresh();
    }

    public void setDisplayDays(boolean displayDays) {
        this.displayDays = displayDays;
        refresh();
    }

    public void setDisplayYears(boolean displayYears) {
        this.displayYears = displayYears;
        refresh();
    }

    public void setDisplayMonths(boolean displayMonths) {
        this.displayMonths = displayMonths;
        refresh();
    }

    public void setDisplayDaysOfMonth(boolean displayDaysOfMonth) {
        this.displayDaysOfMonth = displayDaysOfMonth;
        refresh();
    }

    public void setDisplayHours(boolean displayHours) {
        this.displayHours = displayHours;
        refresh();
    }

    public void setDisplayMinutes(boolean displayMinutes) {
        this.displayMinutes = displayMinutes;
        refresh();
    }

    /**
     * true: hours 12, 1 ... 11 with an AM/PM wheel (shown with the hours); false: hours 00 to 23.
     */
    public void setIsAmPm(boolean isAmPm) {
        this.isAmPm = isAmPm;
        refresh();
    }

    public void setMustBeOnFuture(boolean mustBeOnFuture) {
        this.mustBeOnFuture = mustBeOnFuture;
        keepOnFuture();
        refresh();
    }

    /**
     * Minutes wheel step; 5 lists 00, 05 ... 55. Values below 1 count as 1.
     */
    public void setStepSizeMinutes(int stepSizeMinutes) {
        this.stepSizeMinutes = Math.max(1, stepSizeMinutes);
        refresh();
    }

    /**
     * Rows shown on each wheel, the selected one in the middle; an odd count keeps it centred.
     */
    public void setVisibleItemCount(int visibleItemCount) {
        this.visibleItemCount = Math.max(1, visibleItemCount);
        refresh();
    }

    /**
     * Color of the two lines around the selected row.
     */
    public void setSelectorColor(int selectorColor) {
        this.selectorColor = selectorColor;
        refresh();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        refresh();
    }

    public final void clearSeconds() {
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * With mustBeOnFuture, a selection before now becomes now, rounded up to the minute step.
     */
    public final void keepOnFuture() {
        if (!mustBeOnFuture) {
            return;
        }
        Calendar now = dateHelper.getCalendarOfDate(new Date());
        if (calendar.before(now)) {
            calendar = now;
            clearSeconds();
            int minute = calendar.get(Calendar.MINUTE);
            int rounded = (minute + stepSizeMinutes - 1) / stepSizeMinutes * stepSizeMinutes;
            calendar.add(Calendar.MINUTE, rounded - minute);
        }
    }

    /**
     * Sets year, month and day together; a day past the end of the month becomes its last day, so
     * 31 March moved to February gives 28 or 29 February.
     */
    public final void setDay(int year, int month, int day) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /**
     * Rebuilds every wheel from the selected date and the settings.
     */
    public final void refresh() {
        Locale locale = Locale.getDefault();
        DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
        Calendar now = dateHelper.getCalendarOfDate(new Date());
        int year = calendar.get(Calendar.YEAR);

        // Days: a list of dates around the selected one, from today at the earliest when the
        // date must be in the future. A hidden days wheel lists the selected day alone.
        firstDay = dateHelper.getCalendarOfDate(calendar.getTime());
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        int daysBefore = 0;
        int daysAfter = 0;
        if (displayDays) {
            daysAfter = DAYS_RANGE;
            if (mustBeOnFuture) {
                Calendar today = dateHelper.getCalendarOfDate(now.getTime());
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                today.set(Calendar.MILLISECOND, 0);
                while (firstDay.after(today) && daysBefore < DAYS_RANGE) {
                    firstDay.add(Calendar.DAY_OF_MONTH, -1);
                    daysBefore++;
                }
            } else {
                firstDay.add(Calendar.DAY_OF_MONTH, -DAYS_RANGE);
                daysBefore = DAYS_RANGE;
            }
        }
        SimpleDateFormat dayFormat = new SimpleDateFormat("EEE d MMM", locale);
        dayFormat.setTimeZone(dateHelper.timeZone);
        List<String> days = new ArrayList<>();
        Calendar day = (Calendar) firstDay.clone();
        for (int i = 0; i <= daysBefore + daysAfter; i++) {
            days.add(dayFormat.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        daysWheel.setItems(days, daysBefore);

        // Years: the range covers both the selected year and the current one.
        int nowYear = now.get(Calendar.YEAR);
        firstYear = mustBeOnFuture ? nowYear : Math.min(year, nowYear) - YEARS_RANGE;
        int lastYear = Math.max(year, nowYear) + YEARS_RANGE;
        List<String> years = new ArrayList<>();
        for (int y = firstYear; y <= lastYear; y++) {
            years.add(String.valueOf(y));
        }
        yearsWheel.setItems(years, year - firstYear);

        List<String> months = new ArrayList<>();
        String[] monthNames = symbols.getShortMonths();
        for (int m = 0; m < 12; m++) {
            months.add(monthNames[m]);
        }
        monthsWheel.setItems(months, calendar.get(Calendar.MONTH));

        List<String> daysOfMonth = new ArrayList<>();
        for (int d = 1; d <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            daysOfMonth.add(String.valueOf(d));
        }
        daysOfMonthWheel.setItems(daysOfMonth, calendar.get(Calendar.DAY_OF_MONTH) - 1);

        List<String> hours = new ArrayList<>();
        if (isAmPm) {
            for (int h = 0; h < 12; h++) {
                hours.add(String.valueOf(h == 0 ? 12 : h));
            }
            hoursWheel.setItems(hours, calendar.get(Calendar.HOUR));
        } else {
            for (int h = 0; h < 24; h++) {
                hours.add(String.format(locale, "%02d", h));
            }
            hoursWheel.setItems(hours, calendar.get(Calendar.HOUR_OF_DAY));
        }

        List<String> minutes = new ArrayList<>();
        for (int m = 0; m < 60; m += stepSizeMinutes) {
            minutes.add(String.format(locale, "%02d", m));
        }
        minutesWheel.setItems(minutes, calendar.get(Calendar.MINUTE) / stepSizeMinutes);

        List<String> amPm = new ArrayList<>();
        String[] amPmNames = symbols.getAmPmStrings();
        amPm.add(amPmNames[0]);
        amPm.add(amPmNames[1]);
        amPmWheel.setItems(amPm, calendar.get(Calendar.AM_PM));

        daysWheel.setVisibility(displayDays ? VISIBLE : GONE);
        yearsWheel.setVisibility(displayYears ? VISIBLE : GONE);
        monthsWheel.setVisibility(displayMonths ? VISIBLE : GONE);
        daysOfMonthWheel.setVisibility(displayDaysOfMonth ? VISIBLE : GONE);
        hoursWheel.setVisibility(displayHours ? VISIBLE : GONE);
        minutesWheel.setVisibility(displayMinutes ? VISIBLE : GONE);
        amPmWheel.setVisibility(displayHours && isAmPm ? VISIBLE : GONE);
    }

    /**
     * Called by a wheel when the user has scrolled it to a new row; the other wheels follow and
     * the listeners get the new date.
     */
    public final void onWheelSelected(Wheel wheel, int index) {
        if (wheel == daysWheel) {
            Calendar day = (Calendar) firstDay.clone();
            day.add(Calendar.DAY_OF_MONTH, index);
            setDay(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        } else if (wheel == yearsWheel) {
            setDay(firstYear + index, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } else if (wheel == monthsWheel) {
            setDay(calendar.get(Calendar.YEAR), index, calendar.get(Calendar.DAY_OF_MONTH));
        } else if (wheel == daysOfMonthWheel) {
            calendar.set(Calendar.DAY_OF_MONTH, index + 1);
        } else if (wheel == hoursWheel) {
            calendar.set(isAmPm ? Calendar.HOUR : Calendar.HOUR_OF_DAY, index);
        } else if (wheel == minutesWheel) {
            calendar.set(Calendar.MINUTE, index * stepSizeMinutes);
        } else {
            calendar.set(Calendar.AM_PM, index);
        }
        keepOnFuture();
        refresh();
        Date date = getDate();
        for (TimePickerCallback listener : listeners) {
            listener.onDateChanged(date);
        }
    }

    /**
     * One scrolling column of rows; the row in the middle is the selected one. A drag or fling
     * ends on a whole row, and the picker is told when that row changed.
     */
    public static final class Wheel extends View {
        public final DateAndTimePicker picker;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final OverScroller scroller;
        public final int minFlingVelocity;
        public final int maxFlingVelocity;
        public List<String> items = new ArrayList<>();
        public int selected;
        /**
         * The row last reported to the picker (or set by it).
         */
        public int reported;
        /**
         * Distance in px that the rows are moved down from the selected row's place.
         */
        public float offset;
        public float lastY;
        public int lastScrollerY;
        /**
         * Set while the scroller moves the rows (a fling or the snap to a whole row).
         */
        public boolean settling;
        public VelocityTracker velocityTracker;

        public Wheel(Context context, DateAndTimePicker picker) {
            super(context);
            this.picker = picker;
            this.scroller = new OverScroller(context);
            ViewConfiguration configuration = ViewConfiguration.get(context);
            this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        }

        /**
         * Replaces the rows and selects one without reporting it; a running scroll stops.
         */
        public void setItems(List<String> items, int selected) {
            this.items = items;
            this.selected = Math.max(0, Math.min(items.size() - 1, selected));
            this.reported = this.selected;
            this.offset = 0;
            this.settling = false;
            scroller.forceFinished(true);
            invalidate();
        }

        public float itemHeight() {
            return (float) getHeight() / picker.visibleItemCount;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float itemHeight = itemHeight();
            if (itemHeight <= 0 || items.isEmpty()) {
                return;
            }
            float centerY = getHeight() / 2f;
            paint.setColor(picker.selectorColor);
            canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
            canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
            Paint.FontMetrics metrics = paint.getFontMetrics();
            float baseline = -(metrics.ascent + metrics.descent) / 2;
            int half = picker.visibleItemCount / 2 + 1;
            for (int k = -half; k <= half; k++) {
                int index = selected + k;
                if (index < 0 || index >= items.size()) {
                    continue;
                }
                float y = centerY + k * itemHeight + offset;
                boolean inSelector = Math.abs(y - centerY) < itemHeight / 2;
                paint.setColor(inSelector ? picker.selectedTextColor : picker.textColor);
                // Rows fade out towards the top and bottom edges.
                float distance = Math.min(1f, Math.abs(y - centerY) / centerY);
                paint.setAlpha((int) (255 * (1f - 0.7f * distance)));
                canvas.drawText(items.get(index), getWidth() / 2f, y + baseline, paint);
            }
            paint.setAlpha(255);
        }

        /**
         * Moves the rows by dy px; the selected row follows the one nearest the middle, and the
         * rows stop at the first and last row.
         */
        public void scrollRows(float dy) {
            float itemHeight = itemHeight();
            if (itemHeight <= 0) {
                return;
            }
            offset += dy;
            while (offset > itemHeight / 2 && selected > 0) {
                selected--;
                offset -= itemHeight;
            }
            while (offset < -itemHeight / 2 && selected < items.size() - 1) {
                selected++;
                offset += itemHeight;
            }
            if ((selected == 0 && offset > 0) || (selected == items.size() - 1 && offset < 0)) {
                offset = 0;
                scroller.forceFinished(true);
            }
            invalidate();
        }

        /**
         * Snaps to the nearest whole row, or, once there, reports a changed row to the picker.
         */
        public void settle() {
            int rest = Math.round(offset);
            if (rest != 0) {
                settling = true;
                lastScrollerY = 0;
                scroller.startScroll(0, 0, 0, -rest, 150);
                invalidate();
                return;
            }
            settling = false;
            offset = 0;
            if (selected != reported) {
                reported = selected;
                picker.onWheelSelected(this, selected);
            }
        }

        @Override
        public void computeScroll() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                scrollRows(y - lastScrollerY);
                lastScrollerY = y;
                postInvalidateOnAnimation();
            } else if (settling) {
                settle();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain();
            }
            velocityTracker.addMovement(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    scroller.forceFinished(true);
                    settling = false;
                    lastY = event.getY();
                    // Keeps a scrolling parent from taking the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    scrollRows(event.getY() - lastY);
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    velocityTracker.recycle();
                    velocityTracker = null;
                    if (Math.abs(velocity) > minFlingVelocity) {
                        settling = true;
                        lastScrollerY = 0;
                        scroller.fling(0, 0, 0, velocity, 0, 0, -1000000, 1000000);
                        invalidate();
                    } else {
                        settle();
                    }
                    return true;
                }
                default:
                    return true;
            }
        }
    }
}
