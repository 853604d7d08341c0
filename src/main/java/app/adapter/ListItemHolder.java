/*
 * View holder with a binding field that remains null until assigned after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public l6.ResultDispatcher binding;

    public ListItemHolder(View view) {
        super(view);
    }
}
