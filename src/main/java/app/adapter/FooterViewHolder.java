/*
 * Holder for the footer row; TransferReceiverAdapter assigns binding after it finds the footer's
 * tv_add view.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.LabelBinding;

public final class FooterViewHolder extends RecyclerView.ViewHolder {

    public LabelBinding binding;

    public FooterViewHolder(View itemView) {
        super(itemView);
    }
}
