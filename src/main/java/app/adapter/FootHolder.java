/*
 * Holder for RecordAdapter's footer row; it carries no binding.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FootHolder extends RecyclerView.ViewHolder {
    public FootHolder(View view) {
        super(view);
    }
}
