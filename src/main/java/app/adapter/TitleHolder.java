/*
 * View holder whose binding field stays null until its creator assigns it after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleHolder extends RecyclerView.ViewHolder {
    public androidx.appcompat.widget.b0_2 binding;

    public TitleHolder(View view) {
        super(view);
    }
}
