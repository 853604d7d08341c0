/*
 * Row holder for the help question list; its binding is set once the row's views are found.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.popup.BitStreamDecoder;

public final class HelpQuestionHolder extends RecyclerView.ViewHolder {

    public BitStreamDecoder binding;

    public HelpQuestionHolder(View itemView) {
        super(itemView);
    }
}
