/*
 * Shows transaction records in a pull-to-refresh list and opens a detail screen for a tapped
 * record. createView builds the binding from fragment_record_content. initView attaches
 * ContentListener for reload, refresh and load-more, then calls setupRecycler, which asks the
 * RecordContentPresenter for records matching the type, status filter, currency and time range
 * held in the fields. Results arrive through showRecords and failures through onRequestFailure or
 * networkError; each passes its follow-up work to the UI thread. initData may set currency from an
 * Asset passed in the arguments.
 */
package handlers;

import androidx.viewbinding.ViewBindings;
import app.adapter.OnItemClickListener;
import app.adapter.RecordAdapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.Record;
import com.zallalio.ui.MainActivity;
import com.zallalio.ui.record.RecordDetailActivity;
import com.zallalio.ui.record.presenter.RecordContentPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.LoadView;

import app.account.FundOperationType;
import app.account.OperationStatus;
import app.account.TransactionType2;

import app.listener2.UiTask;

import app.record.RecordListView;

import java.util.ArrayList;
import java.util.List;

public final class RecordContentFragment extends BaseMvpFragment implements RecordListView, OnItemClickListener {
    /**
     * These five fields are passed unchanged to refreshRecords; this class sets only currency (in
     * initData), so the others stay null unless assigned through the public fields.
     */
    public TransactionType2 type;
    public OperationStatus filter;
    public String currency;
    public String timeStart;
    public String timeEnd;
    public RecordAdapter adapter;
    public androidx.coordinatorlayout.widget.h_2 binding;
    public final void setupRecycler() {
        // Returns without loading when createView has not yet built the binding.
        if(this.binding == null) return;
        this.adapter = new RecordAdapter(this.activity, this);
        ((RecyclerView) this.binding.b).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) this.binding.b).setAdapter(this.adapter);
        ((RecyclerView) this.binding.b).setItemAnimator(null);
        // The loading indicator is shown only when the host activity is a MainActivity; the
        // records are requested either way.
        if(this.activity instanceof MainActivity) this.showLoading();
        // The cast holds because createPresenter returns a RecordContentPresenter.
        RecordContentPresenter presenter = (RecordContentPresenter)this.presenter;
        TransactionType2 type = this.type;
        OperationStatus filter = this.filter;
        String currency = this.currency;
        String timeStart = this.timeStart;
        String timeEnd = this.timeEnd;
        presenter.refreshRecords(type, filter, currency, timeStart, timeEnd);
    }

    @Override
    public final void showRecords(List list) {
        this.closeLoading();
        // The list must be an ArrayList, or the cast throws ClassCastException.
        this.runOnUiThread(new UiTask(14, this, ((ArrayList) list)));
    }

    @Override
    public final void initData() {
        // The "data" argument is optional; when it is absent or its Asset is null, currency keeps
        // its current value.
        if(this.getArguments() != null && this.getArguments().containsKey("data")) {
            Asset asset = (Asset)this.getArguments().getSerializable("data");
            if(asset != null) {
                this.currency = asset.getCurrencyCode();
            }
        }

    }

    @Override
    public final View createView() {
        LayoutInflater inflater = this.getLayoutInflater();
        View root = inflater.inflate(R.layout.fragment_record_content, null, false);
        // missingId is updated before each lookup so the exception below names the first view that
        // was not found.
        int missingId = R.id.load_view;
        LoadView loadView = (LoadView)ViewBindings.findChildViewById(root, R.id.load_view);
        if(loadView != null) {
            missingId = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerView);
            if(recyclerView != null) {
                // The root itself is the refresh layout and goes into the binding twice.
                SmartRefreshLayout refreshLayout = (SmartRefreshLayout) root;
                missingId = R.id.tv_over;
                TextView overView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_over);
                if(overView != null) {
                    this.binding = new androidx.coordinatorlayout.widget.h_2(refreshLayout, loadView, recyclerView, refreshLayout, overView);
                    return refreshLayout;
                }
            }
        }

        // Reached only when a lookup returned null; for example, a missing tv_over puts
        // R.id.tv_over's resource name in the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
    }

    /**
     * Needs the binding from createView; each of the three listener slots gets its own
     * ContentListener, and loading starts only after they are attached.
     */
    @Override
    public final void initView(View view) {
        ((LoadView) this.binding.a).setReloadListener(new ContentListener(this));
        ((SmartRefreshLayout) this.binding.c).setOnRefreshListener(new ContentListener(this));
        ((SmartRefreshLayout) this.binding.c).setOnLoadMoreListener(new ContentListener(this));
        this.setupRecycler();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new RecordContentPresenter();
    }


    @Override
    public final void onItemClick(Object clicked) {
        // The intent is built first, but for a clicked object that is neither a Swap nor an Item,
        // no activity is started.
        Intent intent = new Intent(this.activity, RecordDetailActivity.class);
        if(clicked instanceof Record.Swap) {
            Record.AbsRecord record = (Record.Swap)clicked;
            intent.putExtra("type", FundOperationType.SWAP.getCode());
            intent.putExtra("data", record.getId());
            this.startActivity(intent);
            return;
        }

        if(clicked instanceof Record.Item) {
            Record.Item item = (Record.Item)clicked;
            // Any transaction type other than "deposit", null included, is sent as a withdrawal.
            if("deposit".equals(item.getTransactionType())) {
                intent.putExtra("type", FundOperationType.DEPOSIT.getCode());
            }
            else {
                intent.putExtra("type", FundOperationType.WITHDRAWAL.getCode());
            }

            intent.putExtra("data", item.getId());
            // Only items from the "system" account get a record_type extra; other items carry just
            // type and data.
            if(item.getAccountNo().equals("system")) {
                String remark = item.getPlatformTransactionRemark();
                // For example, the remark "LAI_SEE_RECEIVE" sets is_red_packet to true and
                // record_type to that remark, while a null remark sends the channel remark as
                // record_type.
                if(!"LAI_SEE_VIEW_SEND".equals(remark) && !"LAI_SEE_RECEIVE".equals(remark) && !"LAI_SEE_VIEW_RECYCLE".equals(remark)) {
                    intent.putExtra("record_type", item.getChannelRemark());
                }
                else {
                    intent.putExtra("is_red_packet", true);
                    intent.putExtra("record_type", item.getPlatformTransactionRemark());
                }
            }

            this.startActivity(intent);
        }
    }

    @Override
    public final void onRequestFailure(String message) {
        super.onRequestFailure(message);
        // Runs after the base class has handled the failure; networkError below does the same.
        this.runOnUiThread(new ActionRunnable(0, this));
    }

    @Override
    public final void networkError() {
        super.networkError();
        this.runOnUiThread(new ActionRunnable(0, this));
    }
}
