/*
 * Holder for a letter header row; the inflated view itself must be a TextView, because the item
 * view is cast directly.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LetterViewHolder extends RecyclerView.ViewHolder {

    public final TextView textView;

    public LetterViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView;
    }
}
