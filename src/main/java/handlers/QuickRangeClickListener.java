/*
 * Resets the filter popup. RecordFragment passes its type, status and currency adapters, and each
 * is told to select its first item. The pending date range then becomes the last three months up
 * to today, and the range text is redrawn.
 */
package handlers;

import android.view.View;

import app.adapter.RatingSelectAdapter;

import java.time.LocalDate;

import datetime.DateUtils;

public final class QuickRangeClickListener implements View.OnClickListener {
    public final RecordFragment owner;
    public final RatingSelectAdapter monthsBackBinding;
    public final RatingSelectAdapter endBinding;
    public final RatingSelectAdapter stateBinding;

    public QuickRangeClickListener(RecordFragment recordFragment, RatingSelectAdapter ratingSelectAdapter, RatingSelectAdapter ratingSelectAdapter2, RatingSelectAdapter ratingSelectAdapter3) {
        this.owner = recordFragment;
        this.monthsBackBinding = ratingSelectAdapter;
        this.endBinding = ratingSelectAdapter2;
        this.stateBinding = ratingSelectAdapter3;
    }

    @Override
    public final void onClick(View view) {
        RecordFragment recordFragment = this.owner;
        this.monthsBackBinding.selectFirst();
        this.endBinding.selectFirst();
        this.stateBinding.selectFirst();
        LocalDate now = LocalDate.now();
        // minusMonths keeps the day of month but clamps it to the target month's length, so
        // starting from the 31st can yield the 30th or earlier.
        LocalDate minusMonths = now.minusMonths(3L);
        recordFragment.startDate = minusMonths.format(DateUtils.DATE_FORMATTER);
        recordFragment.endDate = now.format(DateUtils.DATE_FORMATTER);
        recordFragment.updateDateRangeText();
    }
}
