/*
 * Opens the red-packet page from a withdrawal detail. It passes the extras object and the
 * withdrawal's platform transaction remark, read at click time, to the activity.
 */
package handlers;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zallalio.bean.rsp.RecordWithdrawalDetailRsp;
import com.zallalio.ui.record.RecordDetailActivity;

public final class WithdrawalRemarkClickListener implements View.OnClickListener {
    public final int index;
    public final RecordDetailActivity activity;
    public final JSONObject extras;
    public final RecordWithdrawalDetailRsp withdrawal;
    public WithdrawalRemarkClickListener(RecordDetailActivity activity, JSONObject extras, RecordWithdrawalDetailRsp withdrawal, int index) {
        super();
        this.index = index;
        this.activity = activity;
        this.extras = extras;
        this.withdrawal = withdrawal;
    }
    @Override
    public final void onClick(View view) {
        JSONObject extras = this.extras;
        RecordWithdrawalDetailRsp withdrawal = this.withdrawal;
        RecordDetailActivity activity = this.activity;
        // Both branches make the same call, so the index has no effect on the result.
        switch (this.index) {
            case 0:
                activity.openRedbagPage(extras, withdrawal.getPlatformTransactionRemark());
                return;
            default:
                activity.openRedbagPage(extras, withdrawal.getPlatformTransactionRemark());
        }
    }
}
