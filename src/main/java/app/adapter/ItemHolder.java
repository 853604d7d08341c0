/*
 * View holder whose binding field starts null until its creator assigns it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public l6.ResultDispatcher binding;

    public ItemHolder(View view) {
        super(view);
    }
}
