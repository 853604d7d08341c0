/*
 * RecyclerView adapter for a transaction-history list built from one mixed items list. String
 * entries render as section headers, Record.AbsRecord entries as record rows, and anything else as
 * a footer. getItemViewType picks the row type from each item's class. onCreateViewHolder inflates
 * the matching layout and, for record rows, wires each child view into an ItemBinding.
 * onBindViewHolder then fills that binding from either a Record.Item transfer or a Record.Swap,
 * formatting amounts through AmountFormat and status through setStateText. setItems swaps in a new
 * list and redraws every row.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AssetType;
import app.account.ConversionType;
import app.account.OperationStatus;
import app.popup.LabelBinding;
import app.shape.ItemBinding;
import app.util.AmountFormat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalio.bean.rsp.Record;
import com.zallalio.wallet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RecordAdapter extends RecyclerView.Adapter {
    /**
     * Source of the strings and colors resolved while binding rows.
     */
    public final Context context;
    /**
     * Created once from the context in the constructor and reused for every row inflation.
     */
    public final LayoutInflater inflater;
    public final OnItemClickListener listener;
    /**
     * Read by position in each callback. Holds String headers, Record.AbsRecord rows or footer
     * objects, and is replaced whole by setItems.
     */
    public List items;

    /**
     * Starts with an empty list, so getItemCount is 0 until setItems is called.
     */
    public RecordAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Writes the primary amount with its sign in front, so prefix "+" and amount "12.50" give
     * "+12.50", and puts the currency in its own view.
     */
    public static void setAmountText(RecordHolder holder, String amount, String currency, String prefix) {
        ItemBinding binding = holder.binding;
        ((TextView) binding.amount1).setText(prefix + amount);
        ((TextView) binding.amountCurrency1).setText(currency);
    }

    /**
     * Shows the second amount line that swap rows use, always prefixed with "-" for the side sold.
     * Transfer binds hide these views again, because holders are recycled.
     */
    public static void setSwapAmounts(RecordHolder holder, String sellAmount, String currency) {
        ((TextView) holder.binding.amount2).setVisibility(View.VISIBLE);
        ((TextView) holder.binding.amountCurrency2).setVisibility(View.VISIBLE);
        ((View) holder.binding.lineSplit).setVisibility(View.VISIBLE);

        ((TextView) holder.binding.amount2).setText("-" + sellAmount);
        ((TextView) holder.binding.amountCurrency2).setText(currency);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // 1: section header, 2: record, 3: footer
    @Override
    public final int getItemViewType(int position) {
        // Headers are checked first. Any object that is neither a String nor an AbsRecord maps to
        // the footer type 3.
        if (this.items.get(position) instanceof String) {
            return 1;
        }
        if (this.items.get(position) instanceof Record.AbsRecord) {
            return 2;
        }
        return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String swapDesc;
        Object obj = this.items.get(position);

        // Both the item class and the holder class must match before anything is bound, so a
        // mismatched pair leaves the holder untouched.
        if (obj instanceof Record.Item && (viewHolder instanceof RecordHolder)) {
            // Transaction record
            Record.Item item = (Record.Item) obj;
            RecordHolder holder = (RecordHolder) viewHolder;
            ((ImageView) holder.binding.typeIcon).setImageResource(R.mipmap.ic_record_receive);
            // The swap-only views are hidden next, because a recycled holder may last have shown a
            // swap.
            setStateText((TextView) holder.binding.state, item.getStatus());
            ((TextView) holder.binding.amount2).setVisibility(View.GONE);
            ((TextView) holder.binding.amountCurrency2).setVisibility(View.GONE);
            ((View) holder.binding.lineSplit).setVisibility(View.GONE);

            if ("system".equals(item.getAccountNo())) {
                // System transaction: the title comes from the platform remark
                try {
                    String desc;
                    // With no platform remark, a CASH_REWARD_CLAIM channel remark picks the
                    // cash-claim string and any other remark picks the default string. Known
                    // platform remarks map to their own strings, and unknown ones fall back to
                    // btn_redbag.
                    if (TextUtils.isEmpty(item.getPlatformTransactionRemark())) {
                        desc = Objects.equals(item.getChannelRemark(), "CASH_REWARD_CLAIM")
                                ? this.context.getString(R.string.str_record_cash_claim)
                                : this.context.getString(R.string.str_record_bate_test);
                    } else if (Objects.equals(item.getPlatformTransactionRemark(), "OFFICIAL_REWARD")) {
                        desc = item.getSubTypeDesc();
                    } else if (Objects.equals(item.getPlatformTransactionRemark(), "LAI_SEE_VIEW_SEND")) {
                        desc = this.context.getString(R.string.str_record_redbag_create);
                    } else if (Objects.equals(item.getPlatformTransactionRemark(), "LAI_SEE_RECEIVE")) {
                        desc = this.context.getString(R.string.str_record_redbag_receive);
                    } else if (Objects.equals(item.getPlatformTransactionRemark(), "LAI_SEE_VIEW_RECYCLE")) {
                        // extInfo is parsed as JSON. If parsing throws or yields null, the catch
                        // below applies. Any reason other than the two recycle values falls back
                        // to btn_redbag.
                        JSONObject json = JSON.parseObject(item.getExtInfo());
                        if (json.containsKey("reason")) {
                            String reason = json.getString("reason");
                            if (reason.equals("TIMEOUT_RECYCLE")) {
                                desc = this.context.getString(R.string.str_record_redbag_over);
                            } else if (reason.equals("RISK_RECYCLE")) {
                                desc = this.context.getString(R.string.str_record_redbag_invalid);
                            } else {
                                desc = this.context.getString(R.string.btn_redbag);
                            }
                        } else {
                            desc = this.context.getString(R.string.btn_redbag);
                        }
                    } else {
                        desc = this.context.getString(R.string.btn_redbag);
                    }
                    swapDesc = desc;
                } catch (Exception e) {
                    swapDesc = this.context.getString(R.string.btn_redbag);
                }
                ((TextView) holder.binding.itemTitle).setText(TextUtils.isEmpty(swapDesc) ? this.context.getString(R.string.str_default) : swapDesc);
                ((TextView) holder.binding.itemInfo).setText(R.string.app_name);
            } else {
                // Other accounts: channel remark and shortened account number
                String remark = item.getChannelRemark();
                ((TextView) holder.binding.itemTitle).setText(TextUtils.isEmpty(remark) ? this.context.getString(R.string.def_amount_str) : item.getChannelRemark());
                String accountNo = item.getAccountNo();
                // Account numbers longer than 13 characters keep their first and last six
                // characters around four dots. A 20-character number thus becomes 6 + 4 + 6 = 16
                // characters. Null values and those of 13 characters or fewer are shown as they
                // are.
                if (accountNo != null && accountNo.length() > 13) {
                    accountNo = accountNo.substring(0, 6) + "...." + accountNo.substring(accountNo.length() - 6);
                }
                ((TextView) holder.binding.itemInfo).setText(accountNo);
            }

            ((TextView) holder.binding.time).setText(item.getHour());
            // The last row of a group hides its divider.
            if (item.isEnd()) {
                ((View) holder.binding.itemLine).setVisibility(View.GONE);
            } else {
                ((View) holder.binding.itemLine).setVisibility(View.VISIBLE);
            }
            ((ConstraintLayout) holder.binding.root).setOnClickListener(new ClickHandler(4, this, item));

            // Code "0" means crypto and "1" means fiat; any other value, including null, means
            // reward. The value affects only the formatGroupedAmount calls below.
            AssetType assetType = "0".equals(item.getAssetType()) ? AssetType.CRYPTO :
                    ("1".equals(item.getAssetType()) ? AssetType.FIAT : AssetType.REWARD);

            // Only transactionType "deposit" gets "+" and the receive icon; every other type,
            // including null, gets "-" and the send icon. equals is called on getCurrencyCode, so
            // the currency code must be non-null.
            if ("deposit".equals(item.getTransactionType())) {
                if (item.getCurrencyCode().equals("BTC")) {
                    setAmountText(holder, AmountFormat.formatGroupedEightDecimals(item.getAmount()), item.getCurrencyCode(), "+");
                } else {
                    setAmountText(holder, AmountFormat.formatGroupedAmount(assetType, item.getAmount()), item.getCurrencyCode(), "+");
                }
                ((ImageView) holder.binding.typeIcon).setImageResource(R.mipmap.ic_record_receive);
            } else {
                if (item.getCurrencyCode().equals("BTC")) {
                    setAmountText(holder, AmountFormat.formatGroupedEightDecimals(item.getAmount()), item.getCurrencyCode(), "-");
                } else {
                    setAmountText(holder, AmountFormat.formatGroupedAmount(assetType, item.getAmount()), item.getCurrencyCode(), "-");
                }
                ((ImageView) holder.binding.typeIcon).setImageResource(R.mipmap.ic_record_send);
            }
        } else if (obj instanceof Record.Swap && (viewHolder instanceof RecordHolder)) {
            // Swap record
            Record.Swap swapItem = (Record.Swap) obj;
            RecordHolder holder = (RecordHolder) viewHolder;
            // Swap rows set their own title, info, icon and time below; only the state text is
            // shared with transfer rows.
            setStateText((TextView) holder.binding.state, swapItem.getStatus());

            int swapType = swapItem.getSwapType();
            // Only BTC gets eight decimals; otherwise the bought side of this swap is formatted
            // as crypto and the sold side as fiat.
            if (swapType == ConversionType.F2C.getCode()) {
                if (Objects.equals(swapItem.getBuyCurrencyCode(), "BTC")) {
                    setAmountText(holder, AmountFormat.formatGroupedEightDecimals(swapItem.getBuyAmount()), swapItem.getBuyCurrencyCode(), "+");
                } else {
                    setAmountText(holder, AmountFormat.formatGroupedAmount(AssetType.CRYPTO, swapItem.getBuyAmount()), swapItem.getBuyCurrencyCode(), "+");
                }
                if (Objects.equals(swapItem.getSellCurrencyCode(), "BTC")) {
                    setSwapAmounts(holder, AmountFormat.formatGroupedEightDecimals(swapItem.getSellAmount()), swapItem.getSellCurrencyCode());
                } else {
                    setSwapAmounts(holder, AmountFormat.formatGroupedAmount(AssetType.FIAT, swapItem.getSellAmount()), swapItem.getSellCurrencyCode());
                }
            } else if (swapType == ConversionType.C2F.getCode()) {
                // Unlike F2C, the bought amount here is always formatted as fiat with no BTC
                // check. The sold side gets eight decimals for BTC and crypto formatting
                // otherwise.
                setAmountText(holder, AmountFormat.formatGroupedAmount(AssetType.FIAT, swapItem.getBuyAmount()), swapItem.getBuyCurrencyCode(), "+");
                if (Objects.equals(swapItem.getSellCurrencyCode(), "BTC")) {
                    setSwapAmounts(holder, AmountFormat.formatGroupedEightDecimals(swapItem.getSellAmount()), swapItem.getSellCurrencyCode());
                } else {
                    setSwapAmounts(holder, AmountFormat.formatGroupedAmount(AssetType.CRYPTO, swapItem.getSellAmount()), swapItem.getSellCurrencyCode());
                }
            } else { // Other swaps: both amounts formatted as fiat
                setAmountText(holder, AmountFormat.formatGroupedAmount(AssetType.FIAT, swapItem.getBuyAmount()), swapItem.getBuyCurrencyCode(), "+");
                setSwapAmounts(holder, AmountFormat.formatGroupedAmount(AssetType.FIAT, swapItem.getSellAmount()), swapItem.getSellCurrencyCode());
            }

            ((ImageView) holder.binding.typeIcon).setImageResource(R.mipmap.ic_record_swap);
            ((TextView) holder.binding.itemTitle).setText(R.string.btn_swap);
            ((TextView) holder.binding.itemInfo).setText(R.string.app_name);
            ((TextView) holder.binding.time).setText(swapItem.getHour());
            // Same divider rule as transfer rows: the last row of a group hides its line.
            if (swapItem.isEnd()) {
                ((View) holder.binding.itemLine).setVisibility(View.GONE);
            } else {
                ((View) holder.binding.itemLine).setVisibility(View.VISIBLE);
            }
            ((ConstraintLayout) holder.binding.root).setOnClickListener(new ClickHandler(5, this, swapItem));
        } else if (obj instanceof String && (viewHolder instanceof OptionHolder)) {
            // Section header
            ((OptionHolder) viewHolder).binding.label.setText((String) obj);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root itself is passed to LabelBinding as the label, so item_record_head's
        // root view must be a TextView.
        if (viewType == 1) {
            // Section header
            View view = this.inflater.inflate(R.layout.item_record_head, parent, false);
            OptionHolder holder = new OptionHolder(view);
            holder.binding = new LabelBinding((TextView) view);
            return holder;
        }
        if (viewType == 2) {
            // Transaction record; fails when the layout lacks a required view
            View view = this.inflater.inflate(R.layout.item_record, parent, false);
            RecordHolder holder = new RecordHolder(view);
            // missingId is moved forward before each lookup. When a view is absent, the exception
            // therefore names the first missing id in this order.
            int missingId = R.id.img_type;
            ImageView imgType = (ImageView) ViewBindings.findChildViewById(view, R.id.img_type);
            if (imgType != null) {
                missingId = R.id.item_line;
                View itemLine = ViewBindings.findChildViewById(view, R.id.item_line);
                if (itemLine != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = R.id.line_split;
                    View lineSplit = ViewBindings.findChildViewById(view, R.id.line_split);
                    if (lineSplit != null) {
                        missingId = R.id.ll_value;
                        // ll_value is only checked for presence; it is not stored in the binding.
                        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_value) != null) {
                            missingId = R.id.tv_amount1;
                            TextView amount1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_amount1);
                            if (amount1 != null) {
                                missingId = R.id.tv_amount2;
                                TextView amount2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_amount2);
                                if (amount2 != null) {
                                    missingId = R.id.tv_amount_currency1;
                                    TextView amountCurrency1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_amount_currency1);
                                    if (amountCurrency1 != null) {
                                        missingId = R.id.tv_amount_currency2;
                                        TextView amountCurrency2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_amount_currency2);
                                        if (amountCurrency2 != null) {
                                            missingId = R.id.tv_item_info;
                                            TextView itemInfo = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_info);
                                            if (itemInfo != null) {
                                                missingId = R.id.tv_item_title;
                                                TextView itemTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_title);
                                                if (itemTitle != null) {
                                                    missingId = R.id.tv_state;
                                                    TextView state = (TextView) ViewBindings.findChildViewById(view, R.id.tv_state);
                                                    if (state != null) {
                                                        missingId = R.id.tv_time;
                                                        TextView time = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                                                        if (time != null) {
                                                            ItemBinding binding = new ItemBinding(0);
                                                            binding.typeIcon = imgType;
                                                            binding.itemLine = itemLine;
                                                            binding.root = root;
                                                            binding.lineSplit = lineSplit;
                                                            binding.amount1 = amount1;
                                                            binding.amount2 = amount2;
                                                            binding.amountCurrency1 = amountCurrency1;
                                                            binding.amountCurrency2 = amountCurrency2;
                                                            binding.itemInfo = itemInfo;
                                                            binding.itemTitle = itemTitle;
                                                            binding.state = state;
                                                            binding.time = time;
                                                            holder.binding = binding;
                                                            return holder;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. The resource name of missingId is put into
            // the exception message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Any view type other than 1 or 2, which here means 3, gets the footer layout with no
        // binding.
        return new FootHolder(this.inflater.inflate(R.layout.item_record_foot, parent, false));
    }

    /**
     * Only the SUCCESS and PROCESSING codes get their own color and text. Any other status,
     * including null, is shown in red as failed.
     */
    public final void setStateText(TextView textView, String status) {
        if (Objects.equals(status, OperationStatus.SUCCESS.getCode())) {
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.text_green));
            textView.setText(R.string.state_success);
        } else if (Objects.equals(status, OperationStatus.PROCESSING.getCode())) {
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.text_blue));
            textView.setText(R.string.state_processing);
        } else {
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.text_red));
            textView.setText(R.string.state_fail);
        }
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to newItems appear on the
     * next bind. notifyDataSetChanged redraws every row, and the synchronized lock covers only
     * this method.
     */
    public final synchronized void setItems(List newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }
}
