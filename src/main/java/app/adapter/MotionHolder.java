/*
 * View holder whose binding field is left null by the constructor and assigned afterwards.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class MotionHolder extends RecyclerView.ViewHolder {
    public androidx.constraintlayout.motion.widget.i0_2 binding;

    public MotionHolder(View view) {
        super(view);
    }
}
