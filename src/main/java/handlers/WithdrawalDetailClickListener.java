/*
 * Copies one field of a withdrawal detail to the clipboard through the detail activity. Index 0
 * copies getTxId, and index 1 or any other value copies getTo.
 */
package handlers;

import android.view.View;

import com.zallalio.bean.rsp.RecordWithdrawalDetailRsp;
import com.zallalio.ui.record.RecordDetailActivity;

public final class WithdrawalDetailClickListener implements View.OnClickListener {
    public final int index;
    public final RecordDetailActivity activity;
    public final RecordWithdrawalDetailRsp withdrawal;
    public WithdrawalDetailClickListener(RecordDetailActivity activity, RecordWithdrawalDetailRsp withdrawal, int index) {
        super();
        this.index = index;
        this.activity = activity;
        this.withdrawal = withdrawal;
    }
    @Override
    public final void onClick(View view) {
        RecordWithdrawalDetailRsp withdrawal = this.withdrawal;
        RecordDetailActivity activity = this.activity;
        switch (index) {
            case 0:
                // The getter runs at click time, so the current value of the withdrawal object is
                // copied.
                activity.copyToClipboard(withdrawal.getTxId());
                return;
            case 1:
                activity.copyToClipboard(withdrawal.getTo());
                return;
            default:
                activity.copyToClipboard(withdrawal.getTo());
        }
    }
}
