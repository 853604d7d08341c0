package listadapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickHandler;
import app.adapter.OnItemClickListener;
import app.util.ImageLoader;

import com.zallalio.bean.rsp.RedbagInfo;
import com.zallalio.wallet.R;

import datetime.DateUtils;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Red packet cards of the two RedbagActivity tabs. Kind 0 is the received tab, kind 1 the sent
 * tab; a card tap reaches listener.onItemClick through ClickHandler kind 16.
 */
public final class RedbagListAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public final LayoutInflater inflater;
    public final OnItemClickListener listener;
    public final int kind;
    /**
     * Replaced by the fragments, never copied; refresh shows the current list.
     */
    public ArrayList dataList;

    public RedbagListAdapter(FragmentActivity activity, ArrayList dataList, OnItemClickListener listener, int kind) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.dataList = dataList;
        this.listener = listener;
        this.kind = kind;
    }

    /**
     * True once the timeout time has passed. The time is read with DateUtils.DATE_TIME_FORMATTER
     * in DateUtils.ZONE_ID; an empty or unreadable time never counts as expired.
     */
    public static boolean isExpired(String timeout) {
        if (TextUtils.isEmpty(timeout)) {
            return false;
        }
        try {
            LocalDateTime end = LocalDateTime.parse(timeout, DateUtils.DATE_TIME_FORMATTER);
            return LocalDateTime.now(DateUtils.ZONE_ID).isAfter(end);
        } catch (Exception e) {
            return false;
        }
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.dataList == null ? 0 : this.dataList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardHolder(this.inflater.inflate(R.layout.item_redbag, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardHolder holder = (CardHolder) viewHolder;
        RedbagInfo info = (RedbagInfo) this.dataList.get(position);
        ImageLoader.loadImageWithFallback(this.activity, holder.logo, info.getCurrencyLogoUrl());
        holder.amount.setText(this.activity.getString(R.string.str_amount, info.getAmount(), info.getCurrency()));
        if (this.kind == 1) {
            // Sent: the packet type, when it was sent, and how far it has been claimed.
            holder.title.setText(typeText(info));
            holder.time.setText(info.getCreateTime());
            holder.state.setText(sentStateText(info));
        } else {
            // Received: who sent it. A packet still to open shows when it was sent, a claimed one
            // when it was received.
            holder.title.setText(info.getSenderAccount());
            if (info.isClaim()) {
                holder.time.setText(info.getCreateTime());
                holder.state.setText(R.string.str_redbag_open);
            } else {
                holder.time.setText(info.getReceiveTime());
                holder.state.setText(R.string.str_redbag_claimed);
            }
        }
        holder.itemView.setOnClickListener(new ClickHandler(16, this, info));
    }

    /**
     * DIRECT is a single-receiver packet; otherwise EQUAL splits evenly and anything else is a
     * random split, both with the share count.
     */
    public final String typeText(RedbagInfo info) {
        if (Objects.equals(info.getSendType(), "DIRECT")) {
            return this.activity.getString(R.string.lab_redbag_type_single);
        } else if (Objects.equals(info.getSplitType(), "EQUAL")) {
            return this.activity.getString(R.string.lab_redbag_type_average, info.getSplitCount());
        } else {
            return this.activity.getString(R.string.lab_redbag_type_random, info.getSplitCount());
        }
    }

    /**
     * Claimed once anything is received and nothing more can be (all shares taken, or expired);
     * refunded when it expired with nothing received; in progress otherwise.
     */
    public final String sentStateText(RedbagInfo info) {
        boolean allTaken = Objects.equals(info.getSendType(), "DIRECT")
                ? info.getReceivedCount() != 0
                : info.getSplitCount() == info.getReceivedCount();
        if (allTaken) {
            return this.activity.getString(R.string.str_redbag_claimed);
        }
        if (isExpired(info.getTimeout())) {
            return this.activity.getString(info.getReceivedCount() == 0 ? R.string.str_redbag_refunded : R.string.str_redbag_claimed);
        }
        return this.activity.getString(R.string.str_redbag_ongoing);
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView logo;
        public final TextView title;
        public final TextView time;
        public final TextView amount;
        public final TextView state;

        public CardHolder(View itemView) {
            super(itemView);
            this.logo = (ImageView) itemView.findViewById(R.id.img_logo);
            this.title = (TextView) itemView.findViewById(R.id.tv_title);
            this.time = (TextView) itemView.findViewById(R.id.tv_time);
            this.amount = (TextView) itemView.findViewById(R.id.tv_amount);
            this.state = (TextView) itemView.findViewById(R.id.tv_state);
        }
    }
}
