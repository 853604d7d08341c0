/*
 * ViewHolder for channel rows; ChannelAdapter fills binding in onCreateViewHolder and reads it in
 * bindItem.
 */
package app.adapter;

import android.view.View;

import androidx.coordinatorlayout.widget.h_2;
import androidx.recyclerview.widget.RecyclerView;

public final class ChannelHolder extends RecyclerView.ViewHolder {
	public h_2 binding;

	public ChannelHolder(View itemView) {
		super(itemView);
	}
}
