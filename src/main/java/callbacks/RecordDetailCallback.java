/*
 * Receives the network reply for one record's detail and passes it to the presenter's view, with
 * mode choosing how the payload is read: 0 as a deposit, 1 as a withdrawal, any other value as a
 * swap. A reply is dropped once the presenter is marked destroyed. On a success code the record's
 * creation time is reformatted in place with DateUtils.formatDate before the view sees it;
 * otherwise the server message goes to onRequestFailure.
 */
package callbacks;

import com.zallalio.bean.rsp.RecordDepositDetailRsp;
import com.zallalio.bean.rsp.RecordSwapDetailRsp;
import com.zallalio.bean.rsp.RecordWithdrawalDetailRsp;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.record.presenter.RecordDetailPresenter;
import views.RecordDetailView;
import datetime.DateUtils;

public final class RecordDetailCallback implements ResultCallback {

    /**
     * Must match the kind of request that was sent, because the reply data is cast to the type
     * this value selects.
     */
    public final int mode;

    public final RecordDetailPresenter presenter;

    public RecordDetailCallback(RecordDetailPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        // Every mode takes the same path: the network error is shown only while the presenter is
        // still alive, and msg is not passed on.
        switch (mode) {
            case 0:
                if (!presenter.destroyed)
                    ((RecordDetailView) presenter.getView()).networkError();
                break;
            case 1:
                if (!presenter.destroyed)
                    ((RecordDetailView) presenter.getView()).networkError();
                break;
            default:
                if (!presenter.destroyed)
                    ((RecordDetailView) presenter.getView()).networkError();
        }
    }

    @Override
    public void onResult(Result result) {
        switch (mode) {
            case 0: {
                if (presenter.destroyed) return;
                // A code of 0 means success; the cast to the deposit type throws
                // ClassCastException if the payload holds another record type.
                if (result.getCode() == 0) {
                    ((RecordDepositDetailRsp) result.getData()).setCreateTime(DateUtils.formatDate(((RecordDepositDetailRsp) result.getData()).getCreateTime()));
                    ((RecordDetailView) presenter.getView()).updateDepositRecord(((RecordDepositDetailRsp) result.getData()));
                } else
                    ((RecordDetailView) presenter.getView()).onRequestFailure(result.getMsg());
                break;
            }
            case 1: {
                if (presenter.destroyed) return;
                if (result.getCode() == 0) {
                    ((RecordWithdrawalDetailRsp) result.getData()).setCreateTime(DateUtils.formatDate(((RecordWithdrawalDetailRsp) result.getData()).getCreateTime()));
                    ((RecordDetailView) presenter.getView()).updateWithdrawalRecord(((RecordWithdrawalDetailRsp) result.getData()));
                } else
                    ((RecordDetailView) presenter.getView()).onRequestFailure(result.getMsg());
                break;
            }
            default: {
                if (presenter.destroyed) return;
                if (result.getCode() == 0) {
                    ((RecordSwapDetailRsp) result.getData()).setCreateTime(DateUtils.formatDate(((RecordSwapDetailRsp) result.getData()).getCreateTime()));
                    ((RecordDetailView) presenter.getView()).updateSwapRecord(((RecordSwapDetailRsp) result.getData()));
                } else
                    ((RecordDetailView) presenter.getView()).onRequestFailure(result.getMsg());
            }
        }
    }
}
