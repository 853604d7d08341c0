/*
 * Handles the reply to a record-list request for a presenter, choosing how to read it by mode:
 * modes 0 and 1 read a RecordRsp, and any other mode reads a RecordSwapRsp whose swap amounts are
 * reformatted first. Each successful page is appended to the presenter's records list and the
 * whole list is shown. A non-zero result code or a network error goes to the view instead. Both
 * callbacks return early once the presenter is marked destroyed.
 */
package callbacks;

import app.account.AssetType;
import app.account.ConversionType;
import com.zallalio.bean.rsp.Record;
import com.zallalio.bean.rsp.RecordRsp;
import com.zallalio.bean.rsp.RecordSwapRsp;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.record.presenter.RecordContentPresenter;
import app.record.RecordListView;
import app.util.AmountFormat;

import java.util.ArrayList;

public final class RecordListCallback implements ResultCallback {

    public final RecordContentPresenter presenter;
    /**
     * Modes 0 and 1 run identical branches; every other value takes the swap branch.
     */
    public final int mode;

    public RecordListCallback(RecordContentPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public void onError(String msg) {
        // All modes report the same network error; nothing reaches the view after the presenter is
        // destroyed.
        if (presenter.destroyed) return;
        switch (mode) {
            case 0:
                ((RecordListView) presenter.getView()).networkError();
                break;
            case 1:
                ((RecordListView) presenter.getView()).networkError();
                break;
            default:
                ((RecordListView) presenter.getView()).networkError();
        }
    }

    @Override
    public void onResult(Result result) {
        // A result that arrives after the presenter is destroyed is dropped without touching the
        // view.
        if (presenter.destroyed) return;
        switch (mode) {
            case 0: {
                // Any non-zero code counts as failure, and the server message is passed to the
                // view unchanged.
                if (result.getCode() != 0) {
                    ((RecordListView) presenter.getView()).onRequestFailure(result.getMsg());
                } else {
                    // loadingMore becomes true when the page holds fewer than 10 entries, so 7
                    // records gives true and 10 gives false.
                    presenter.loadingMore = ((RecordRsp) result.getData()).getRecordInfoList().size() < 10;
                    ArrayList<Record.AbsRecord> records = presenter.records;
                    // Records are appended to the presenter's list rather than replacing it, so
                    // pages accumulate, and that same list is what the view receives.
                    records.addAll(((RecordRsp) result.getData()).getRecordInfoList());
                    ((RecordListView) presenter.getView()).showRecords(records);
                }
                break;
            }
            case 1: {
                if (result.getCode() != 0) {
                    ((RecordListView) presenter.getView()).onRequestFailure(result.getMsg());
                } else {
                    presenter.loadingMore = ((RecordRsp) result.getData()).getRecordInfoList().size() < 10;
                    ArrayList<Record.AbsRecord> records = presenter.records;
                    records.addAll(((RecordRsp) result.getData()).getRecordInfoList());
                    ((RecordListView) presenter.getView()).showRecords(records);
                }
                break;
            }
            default: {
                if (result.getCode() != 0) {
                    ((RecordListView) presenter.getView()).onRequestFailure(result.getMsg());
                } else {
                    // Uses the same threshold of 10 as the plain record modes.
                    presenter.loadingMore = ((RecordSwapRsp) result.getData()).getRecordInfoList().size() < 10;
                    for (Record.Swap swap : ((RecordSwapRsp) result.getData()).getRecordInfoList()) {
                        // Amounts are overwritten in place on each Swap before it is added to the
                        // list. F2C formats the sell side as fiat and the buy side as crypto,
                        // while F2F formats both sides as fiat.
                        if (swap.getSwapType() == ConversionType.F2C.getCode()) {
                            swap.setSellAmount(AmountFormat.formatPlainAmount(AssetType.FIAT, swap.getSellAmount()));
                            swap.setBuyAmount(AmountFormat.formatPlainAmount(AssetType.CRYPTO, swap.getBuyAmount()));
                        } else if (swap.getSwapType() == ConversionType.F2F.getCode()) {
                            swap.setSellAmount(AmountFormat.formatPlainAmount(AssetType.FIAT, swap.getSellAmount()));
                            swap.setBuyAmount(AmountFormat.formatPlainAmount(AssetType.FIAT, swap.getBuyAmount()));
                        }
                        // This C2F check is a separate if, not part of the chain above. A swap
                        // whose type matches none of the three codes keeps its amounts as
                        // received.
                        if (swap.getSwapType() == ConversionType.C2F.getCode()) {
                            swap.setSellAmount(AmountFormat.formatPlainAmount(AssetType.CRYPTO, swap.getSellAmount()));
                            swap.setBuyAmount(AmountFormat.formatPlainAmount(AssetType.FIAT, swap.getBuyAmount()));
                        }
                    }
                    // The list is used as a raw type so the Swap entries can be added alongside
                    // the presenter's other records.
                    ArrayList records = presenter.records;
                    records.addAll(((RecordSwapRsp) result.getData()).getRecordInfoList());
                    ((RecordListView) presenter.getView()).showRecords(records);
                }
            }
        }
    }


}
