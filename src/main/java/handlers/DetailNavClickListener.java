/*
 * Handles two navigation clicks on the record detail screen. Index 0 closes the screen, and any
 * other index opens MineContainerActivity with the extra type set to 6.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.zallalio.ui.mine.MineContainerActivity;
import com.zallalio.ui.record.RecordDetailActivity;

public final class DetailNavClickListener implements View.OnClickListener {
    public final int index;
    public final RecordDetailActivity activity;
    public DetailNavClickListener(RecordDetailActivity activity, int index) {
        super();
        this.index = index;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        RecordDetailActivity activity = this.activity;
        switch (index) {
            case 0:
                activity.finish();
                break;
            default:
                // The detail activity is not finished here, so it stays beneath the newly started
                // screen.
                Intent intent = new Intent(activity, MineContainerActivity.class);
                intent.putExtra("type", 6);
                activity.startActivity(intent);
        }
    }
}
