/*
 * Holder for crypto address rows; binding stays null until AddressBookAdapter.onCreateViewHolder
 * assigns it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.ShimmerBinding;

public final class CryptoViewHolder extends RecyclerView.ViewHolder {

    public ShimmerBinding binding;

    public CryptoViewHolder(View itemView) {
        super(itemView);
    }
}
