/*
 * Opens the red-packet page from a deposit detail. It passes the extras object and the deposit's
 * platform transaction remark to the activity.
 */
package handlers;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zallalio.bean.rsp.RecordDepositDetailRsp;
import com.zallalio.ui.record.RecordDetailActivity;

public final class DepositRemarkClickListener implements View.OnClickListener {
    public final int index;
    public final RecordDetailActivity activity;
    public final JSONObject extras;
    public final RecordDepositDetailRsp deposit;
    public DepositRemarkClickListener(RecordDetailActivity activity, JSONObject extras, RecordDepositDetailRsp deposit, int index) {
        super();
        this.index = index;
        this.activity = activity;
        this.extras = extras;
        this.deposit = deposit;
    }
    @Override
    public final void onClick(View view) {
        JSONObject extras = this.extras;
        RecordDepositDetailRsp deposit = this.deposit;
        RecordDetailActivity activity = this.activity;
        // Every index makes the same call, so index does not change the result. The remark is read
        // from the deposit when the click happens.
        switch (index) {
            case 0:
                activity.openRedbagPage(extras, deposit.getPlatformTransactionRemark());
                return;
            default:
                activity.openRedbagPage(extras, deposit.getPlatformTransactionRemark());
        }
    }
}
