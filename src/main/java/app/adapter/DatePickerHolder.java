package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.i1_2;

import com.google.android.material.datepicker.c_2;

/**
 * views starts null and must be assigned before this holder is bound.
 */
public final class DatePickerHolder extends i1_2 {
    public c_2 views;

    public DatePickerHolder(View view) {
        super(view);
    }
}
