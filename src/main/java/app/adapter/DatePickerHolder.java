/*
 * RecyclerView row holder with a public views field that the constructor leaves null.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.c_2;

public final class DatePickerHolder extends RecyclerView.ViewHolder {
    public c_2 views;

    public DatePickerHolder(View view) {
        super(view);
    }
}
