/*
 * Row holder for the language list; the adapter fills in its binding after inflation.
 */
package app.adapter;

import android.view.View;

import androidx.coordinatorlayout.widget.h_2;
import androidx.recyclerview.widget.RecyclerView;

public final class LanguageHolder extends RecyclerView.ViewHolder {

    public h_2 binding;

    public LanguageHolder(View itemView) {
        super(itemView);
    }
}
