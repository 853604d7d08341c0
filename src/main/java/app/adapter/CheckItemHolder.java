/*
 * View holder whose binding starts null; CheckClickListener reads its CheckBox through
 * binding.target.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckItemHolder extends RecyclerView.ViewHolder {
    public l6.ResultDispatcher binding;

    public CheckItemHolder(View view) {
        super(view);
    }
}
