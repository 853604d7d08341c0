/*
 * Copies a string, fixed at construction, to the clipboard when clicked.
 */
package handlers;

import android.view.View;

import app.util.AppUtils;

import com.zallalio.ui.record.RecordDetailActivity;

public final class DetailCopyClickListener implements View.OnClickListener {
    public final int index;
    public final RecordDetailActivity activity;
    public final String text;
    public DetailCopyClickListener(RecordDetailActivity activity, String text, int index) {
        super();
        this.index = index;
        this.activity = activity;
        this.text = text;
    }
    @Override
    public final void onClick(View view) {
        String text = this.text;
        RecordDetailActivity activity = this.activity;
        // Indexes 2 and 5 copy through AppUtils.copyToClipboard with the activity as context.
        // Every other index, including values outside 0 to 5, uses the activity's own
        // copyToClipboard. Both routes receive the same text.
        switch (index) {
            case 0:
                activity.copyToClipboard(text);
                return;
            case 1:
                activity.copyToClipboard(text);
                return;
            case 2:
                AppUtils.copyToClipboard(activity, text);
                return;
            case 3:
                activity.copyToClipboard(text);
                return;
            case 4:
                activity.copyToClipboard(text);
                return;
            case 5:
                AppUtils.copyToClipboard(activity, text);
                return;
            default:
                activity.copyToClipboard(text);
        }
    }
}
