package app.record;

import com.zallalio.base.BaseView;

import java.util.List;

/**
 * 记录列表contract
 */
public interface RecordListView extends BaseView {
    /**
     * Receives the whole list loaded so far, earlier pages included.
     */
    void showRecords(List list);
}
