/*
 * Abstract RecyclerView adapter whose subclasses fill rows in bindItem. While items is null,
 * getItemCount returns a fixed placeholder count and onBindViewHolder skips bindItem. setItems
 * replaces null with an empty list, so once it has been called the count follows the real list.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter extends RecyclerView.Adapter {
    public List items;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        List list = this.items;
        // 8 unbound placeholder rows until items are set
        return list == null ? 8 : list.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        if (this.items == null) {
            return;
        }
        bindItem(viewHolder, i2);
    }

    public abstract void bindItem(RecyclerView.ViewHolder viewHolder, int i2);

    public final void setItems(List list) {
        if (list == null) {
            this.items = new ArrayList();
        } else {
            this.items = list;
        }
        // Every call redraws the whole list; there are no per-row updates.
        notifyDataSetChanged();
    }
}
