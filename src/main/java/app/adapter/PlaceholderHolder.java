/*
 * ViewHolder with an h_2 binding field; its constructor only passes the item view to RecyclerView.
 */
package app.adapter;

import android.view.View;

import androidx.coordinatorlayout.widget.h_2;
import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderHolder extends RecyclerView.ViewHolder {
	public h_2 binding;

	public PlaceholderHolder(View itemView) {
		super(itemView);
	}
}
