/*
 * Row holder for rating options; RatingSelectAdapter sets its binding to the row root and label.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.RowWithLabel;

public final class RatingHolder extends RecyclerView.ViewHolder {

    public RowWithLabel binding;

    public RatingHolder(View itemView) {
        super(itemView);
    }
}
