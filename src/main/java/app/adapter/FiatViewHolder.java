/*
 * Holder for fiat account rows; binding stays null until AddressBookAdapter.onCreateViewHolder
 * assigns it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.ShimmerBinding;

public final class FiatViewHolder extends RecyclerView.ViewHolder {

    public ShimmerBinding binding;

    public FiatViewHolder(View itemView) {
        super(itemView);
    }
}
