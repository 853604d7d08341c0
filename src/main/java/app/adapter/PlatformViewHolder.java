/*
 * Holder for platform rows; AddressBookAdapter.onCreateViewHolder assigns binding once the row's
 * views are found.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlatformViewHolder extends RecyclerView.ViewHolder {

    public androidx.coordinatorlayout.widget.h_2 binding;

    public PlatformViewHolder(View itemView) {
        super(itemView);
    }
}
