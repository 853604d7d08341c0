/*
 * View holder with a LabelBinding field that the creator assigns after construction; it starts
 * null.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.LabelBinding;

public final class HeaderHolder extends RecyclerView.ViewHolder {
    public LabelBinding binding;

    public HeaderHolder(View view) {
        super(view);
    }
}
