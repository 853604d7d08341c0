/*
 * Handles a click on one row of RatingSelectAdapter as a single-choice pick. An unchecked row
 * becomes the only checked CheckInfo in adapter.items, its tag is passed to the adapter's owner
 * cast to FilterSelector, and the whole list is redrawn.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.zallalio.bean.CheckInfo;

import handlers.FilterSelector;

public final class CheckClickListener implements View.OnClickListener {
    public final RatingSelectAdapter adapter;
    public final CheckItemHolder holder;
    public final int position;

    public CheckClickListener(RatingSelectAdapter adapter, CheckItemHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RatingSelectAdapter adapter = this.adapter;

        CheckInfo checkInfo = (CheckInfo) adapter.items.get(this.position);
        if (!checkInfo.isCheck()) {
            for (int i = 0; i < adapter.items.size(); i++) {
                if (i == this.position) {
                    CheckInfo selectedItem = (CheckInfo) adapter.items.get(i);
                    // This branch runs only when the clicked item was unchecked, so the toggle
                    // always sets it to true.
                    selectedItem.setCheck(!selectedItem.isCheck());
                } else {
                    CheckInfo otherItem = (CheckInfo) adapter.items.get(i);
                    otherItem.setCheck(false);
                }
            }
            String tag = ((CheckInfo) adapter.items.get(this.position)).getTag();
            ((FilterSelector) adapter.owner).accept(tag);
            // Full refresh so that the row that just lost its check is redrawn as well.
            adapter.notifyDataSetChanged();
        } else {
            // An already selected option stays selected
            ((CheckBox) this.holder.binding.target).setChecked(true);
        }
    }
}
