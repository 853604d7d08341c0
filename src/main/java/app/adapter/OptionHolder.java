/*
 * Row holder with a LabelBinding field that the creating code fills in after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.LabelBinding;

public final class OptionHolder extends RecyclerView.ViewHolder {

    public LabelBinding binding;

    public OptionHolder(View itemView) {
        super(itemView);
    }
}
