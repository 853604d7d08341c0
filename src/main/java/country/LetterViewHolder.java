/*
 * Header holder whose whole item view is the letter's TextView; the inflated layout root must be a
 * TextView or the cast fails.
 */
package country;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Country letter view holder.
 */
public final class LetterViewHolder extends RecyclerView.ViewHolder {

    public final TextView letterView;

    public LetterViewHolder(View itemView) {
        super(itemView);
        letterView = (TextView) itemView;
    }
}
