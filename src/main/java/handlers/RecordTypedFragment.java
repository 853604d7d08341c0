/*
 * Runs the same list-and-detail flow as RecordContentFragment, but filters only by transaction
 * type and currency: refreshRecords gets null for the status filter and both time bounds. Type and
 * currency come from the two-argument constructor, which also stores them in the arguments for
 * initData to read back. An Asset under "data" can then override the currency. createView takes
 * its binding from i0_2.e, initView attaches RecordContentListener and calls setupList, and
 * results and failures are handed to the UI thread.
 */
package handlers;

import app.adapter.OnItemClickListener;
import app.adapter.RecordAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.Record;
import com.zallalio.ui.record.RecordDetailActivity;
import com.zallalio.ui.record.presenter.RecordContentPresenter;
import com.zallalio.widgets.LoadView;

import app.account.FundOperationType;
import app.account.TransactionType2;

import app.listener2.UiTask;

import app.record.RecordListView;

import java.util.ArrayList;
import java.util.List;

public final class RecordTypedFragment extends BaseMvpFragment implements RecordListView, OnItemClickListener {
    /**
     * Besides filtering the query, type decides whether the loading indicator is shown.
     */
    public TransactionType2 type;
    public String currency;
    public RecordAdapter adapter;
    public i0_2 binding;
    public final void setupList() {
        // Returns without loading when createView has not yet built the binding.
        if(this.binding == null) return;
        this.adapter = new RecordAdapter(this.activity, this);
        ((RecyclerView) this.binding.d).setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) this.binding.d).setAdapter(this.adapter);
        // SWAP lists load without the loading indicator.
        if(this.type != TransactionType2.SWAP) this.showLoading();
        ((RecordContentPresenter) this.presenter).refreshRecords(this.type, null, this.currency, null, null);
    }

    @Override
    public final void showRecords(List list) {
        this.closeLoading();
        // The list must be an ArrayList, or the cast throws ClassCastException.
        this.runOnUiThread(new UiTask(15, this, ((ArrayList) list)));
    }

    @Override
    public final void initData() {
        // The type and currency also stand in the arguments, so a fragment the system makes again
        // keeps them.
        if(this.getArguments() != null && this.getArguments().containsKey("type")) {
            this.type = (TransactionType2)this.getArguments().getSerializable("type");
            this.currency = this.getArguments().getString("currency");
        }
        // Runs after the type block, so an Asset's currency code replaces the "currency" argument;
        // with both present, the Asset's code is the one used.
        if(this.getArguments() != null && this.getArguments().containsKey("data")) {
            Asset asset = (Asset)this.getArguments().getSerializable("data");
            if(asset != null) {
                this.currency = asset.getCurrencyCode();
            }
        }

    }

    @Override
    public final View createView() {
        // The view returned is binding.b, cast to SmartRefreshLayout.
        this.binding = i0_2.e(this.getLayoutInflater());
        return (SmartRefreshLayout) this.binding.b;
    }

    /**
     * The system makes the fragment again with this constructor; initData then reads the type and
     * currency from the arguments.
     */
    public RecordTypedFragment() {
        super();
    }

    /**
     * type stays for the fragment's whole life. currency can later be replaced from arguments.
     */
    public RecordTypedFragment(TransactionType2 type, String currency) {
        super();
        this.type = type;
        this.currency = currency;
        // These two keys are the ones initData reads back.
        Bundle arguments = new Bundle();
        arguments.putSerializable("type", type);
        arguments.putString("currency", currency);
        this.setArguments(arguments);
    }

    /**
     * Needs the binding from createView; each listener slot gets its own RecordContentListener
     * before setupList starts loading.
     */
    @Override
    public final void initView(View view) {
        ((LoadView) this.binding.c).setReloadListener(new RecordContentListener(this));
        ((SmartRefreshLayout) this.binding.e).setOnRefreshListener(new RecordContentListener(this));
        ((SmartRefreshLayout) this.binding.e).setOnLoadMoreListener(new RecordContentListener(this));
        this.setupList();
    }

    @Override
    public final BasePresenter createPresenter() {
        return new RecordContentPresenter();
    }


    @Override
    public final void onItemClick(Object clicked) {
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
            if("deposit".equals(item.getTransactionType())) {
                intent.putExtra("type", FundOperationType.DEPOSIT.getCode());
            }
            else {
                intent.putExtra("type", FundOperationType.WITHDRAWAL.getCode());
            }

            intent.putExtra("data", item.getId());
            if(item.getAccountNo().equals("system")) {
                // Any non-empty platform remark marks the record with is_red_packet: a remark "X"
                // sends is_red_packet true and record_type "X", while null or "" sends the channel
                // remark.
                if(TextUtils.isEmpty(item.getPlatformTransactionRemark())) {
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
        this.runOnUiThread(new ActionRunnable(1, this));
    }

    @Override
    public final void networkError() {
        super.networkError();
        this.runOnUiThread(new ActionRunnable(1, this));
    }
}
