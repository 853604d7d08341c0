/*
 * Declares how a record detail screen receives a loaded detail: one method for each record type,
 * deposit, withdrawal and swap.
 */
package views;

import com.zallalio.base.BaseView;
import com.zallalio.bean.rsp.RecordDepositDetailRsp;
import com.zallalio.bean.rsp.RecordSwapDetailRsp;
import com.zallalio.bean.rsp.RecordWithdrawalDetailRsp;

/**
 * 记录详情contract
 */
public interface RecordDetailView extends BaseView {
    void updateDepositRecord(RecordDepositDetailRsp data);

    void updateWithdrawalRecord(RecordWithdrawalDetailRsp data);

    void updateSwapRecord(RecordSwapDetailRsp data);
}
