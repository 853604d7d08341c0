/*
 * Holder for RecordAdapter's transaction and swap rows; onCreateViewHolder fills binding with an
 * ItemBinding of the row's views.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.shape.ItemBinding;

public final class RecordHolder extends RecyclerView.ViewHolder {
    public ItemBinding binding;

    public RecordHolder(View view) {
        super(view);
    }
}
