/*
 * Row holder with a public binding field that the constructor leaves null for its creator to
 * assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MotionViewHolder extends RecyclerView.ViewHolder {

    public androidx.constraintlayout.motion.widget.i0_2 binding;

    public MotionViewHolder(View itemView) {
        super(itemView);
    }
}
