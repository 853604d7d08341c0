/*
 * Holder for receiver entry rows; TransferReceiverAdapter.onCreateViewHolder assigns binding after
 * it finds all required views.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.ShimmerBinding;

public final class ReceiverViewHolder extends RecyclerView.ViewHolder {

    public ShimmerBinding binding;

    public ReceiverViewHolder(View itemView) {
        super(itemView);
    }
}
