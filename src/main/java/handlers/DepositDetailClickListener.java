/*
 * Copies one field of a deposit detail to the clipboard through the detail activity. Index 0
 * copies getTo, index 2 copies getTxId, and index 1 or any other value copies getFrom.
 */
package handlers;

import android.view.View;

import com.zallalio.bean.rsp.RecordDepositDetailRsp;
import com.zallalio.ui.record.RecordDetailActivity;

public final class DepositDetailClickListener implements View.OnClickListener {
    public final int index;
    public final RecordDetailActivity activity;
    public final RecordDepositDetailRsp deposit;
    public DepositDetailClickListener(RecordDetailActivity activity, RecordDepositDetailRsp deposit, int index) {
        super();
        this.index = index;
        this.activity = activity;
        this.deposit = deposit;
    }
    @Override
    public final void onClick(View view) {
        RecordDepositDetailRsp deposit = this.deposit;
        RecordDetailActivity activity = this.activity;
        switch (index) {
            case 0:
                // The getters are called at click time, so the copied text matches the deposit
                // object's values at that moment.
                activity.copyToClipboard(deposit.getTo());
                return;
            case 1:
                activity.copyToClipboard(deposit.getFrom());
                return;
            case 2:
                activity.copyToClipboard(deposit.getTxId());
                return;
            default:
                activity.copyToClipboard(deposit.getFrom());
        }
    }
}
