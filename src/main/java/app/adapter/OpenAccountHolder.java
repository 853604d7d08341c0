/*
 * Holder for the open-account row; AssetAdapter2 stores the button in binding and sets its click
 * in bindItem.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import l6.ResultDispatcher;

public final class OpenAccountHolder extends RecyclerView.ViewHolder {
	public ResultDispatcher binding;

	public OpenAccountHolder(View itemView) {
		super(itemView);
	}
}
