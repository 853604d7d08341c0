/*
 * Feeds a RecyclerView in one of two modes fixed by the constructor used: a flat list of Asset
 * rows, or a mixed list where each element's class picks the row type. getItemViewType maps an
 * element to a type code, onCreateViewHolder inflates and binds views for that code, and
 * onBindViewHolder fills the holder from the element at that position. The fields state and
 * innerAdapter mean different things per mode, so their casts in the bind and update paths hold
 * only for the mode set at construction. In mode 1, binding a card row stores its new nested
 * AssetAdapter3 in innerAdapter, and setItems later uses that adapter for same-size card updates.
 */
package app.adapter;

import android.util.TypedValue;
import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountAuditStatus;
import app.account.AssetType;
import l6.ResultDispatcher;
import app.popup.LabelBinding;
import app.util.AmountFormat;
import app.util.AppUtils;
import app.util.ImageLoader;

import com.bumptech.glide.request.RequestOptions;
import com.zallalio.bean.TotalAsset;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.BannerInfo;
import com.zallalio.wallet.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AssetAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final OnItemClickListener listener;
    /**
     * Mode 0 holds Asset objects. Mode 1 holds TotalAsset, String labels, Lists of cards and
     * banner items. setItems swaps a null argument for a new empty list.
     */
    public List list;

    // 0: plain asset list, 1: list with header, labels, asset cards and banners
    public final int viewType;
    // audit status in mode 0
    public Serializable state;
    // currency symbol in mode 0, nested asset card adapter in mode 1
    public Object innerAdapter;

    /**
     * Mode 0 constructor; the caller's list is kept as given unless isListEmpty reports it empty,
     * in which case a fresh ArrayList is used.
     */
    public AssetAdapter(Context context, ArrayList arrayList, OnItemClickListener onItemClickListener) {
        super();
        this.viewType = 0;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = onItemClickListener;
        // Read once here and reused in every mode 0 price line, since mode 0 never reassigns this
        // field.
        this.innerAdapter = AmountFormat.getCurrencySymbol();
        // Starting at PASS keeps the audit tag hidden; onBindViewHolder shows it only for fiat
        // rows while the state is PROC.
        this.state = AccountAuditStatus.PASS;
        if (AppUtils.isListEmpty(arrayList)) {
            this.list = new ArrayList();
        } else {
            this.list = arrayList;
        }
    }

    /**
     * Mode 1 starts with no rows, so nothing appears until setItems. innerAdapter stays null until
     * the first card row binds.
     */
    public AssetAdapter(Context context, OnItemClickListener onItemClickListener) {
        super();
        this.viewType = 1;
        this.state = new HashMap();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.list = new ArrayList();
        this.listener = onItemClickListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Both branches return the list size; mode 1 answers 0 through isListEmpty when the list
        // is empty.
        switch (this.viewType) {
            case 0:
                return this.list.size();
            default:
                return AppUtils.isListEmpty(this.list) ? 0 : this.list.size();
        }
    }

    /**
     * Replaces the list. An empty incoming list, an empty current list or a change in size takes
     * the whole-list path through notifyDataSetChanged(). Only same-size updates are handled row by row.
     */
    public void setItems(List list) {
        if (AppUtils.isListEmpty(list)) {
            this.list = list == null ? new ArrayList() : list;
            notifyDataSetChanged();
            return;
        }
        // For example, 5 current rows replaced by 6 new rows gives one full refresh.
        if (AppUtils.isListEmpty(this.list) || this.list.size() != list.size()) {
            this.list = list;
            notifyDataSetChanged();
            return;
        }
        // Same-size lists are notified one position at a time, so each row is rebound in place.
        this.list = list;
        for (int i2 = 0; i2 < this.list.size(); i2++) {
            // Non-List rows are rebound by position. A List row is the nested card strip, so its
            // cards go to the stored nested adapter instead; rebinding the outer row would build a
            // new AssetAdapter3.
            if (!(this.list.get(i2) instanceof List)) {
                notifyItemChanged(i2);
            } else {
                AssetAdapter3 itemAdapter = (AssetAdapter3) this.innerAdapter;
                // No card row has been bound yet, so there is no nested adapter to update. The
                // method falls back to notifyDataSetChanged() and returns, skipping any later rows.
                if (itemAdapter == null) {
                    notifyDataSetChanged();
                    return;
                }
                List list3 = (List) this.list.get(i2);
                // An empty card list is assigned and the nested adapter refreshes as a whole.
                if (AppUtils.isListEmpty(list3)) {
                    itemAdapter.assets = list3;
                    itemAdapter.notifyDataSetChanged();
                } else {
                    // The nested adapter follows the same rule. For example, 3 cards replaced by 3
                    // cards gives three per-index calls, while 3 replaced by 4 gives one notifyDataSetChanged().
                    if (AppUtils.isListEmpty(itemAdapter.assets) || itemAdapter.assets.size() != list3.size()) {
                        itemAdapter.assets = list3;
                        itemAdapter.notifyDataSetChanged();
                    } else {
                        itemAdapter.assets = list3;
                        for (int i3 = 0; i3 < itemAdapter.assets.size(); i3++) {
                            itemAdapter.notifyItemChanged(i3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Mode 1 type codes are 0 for the header (TotalAsset, or any position when the list is empty),
     * 1 for the nested card list, 2 for a label String and 3 for anything else. TotalAsset is
     * tested first. onCreateViewHolder() must build the matching holder for each code.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int i2) {
        switch (this.viewType) {
            case 1:
                // For example, [TotalAsset, "Assets", List, BannerInfo] gives codes 0, 2, 1 and 3.
                if (AppUtils.isListEmpty(this.list) || (this.list.get(i2) instanceof TotalAsset)) {
                    return 0;
                }
                if (this.list.get(i2) instanceof String) {
                    return 2;
                }
                if (this.list.get(i2) instanceof List) {
                    return 1;
                }
                return 3;
            default:
                // Mode 0 has one row type, so the default code is returned.
                return super.getItemViewType(i2);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        // This local copy supplies strings, image loading and layout managers in both modes.
        Context context = this.context;
        switch (this.viewType) {
            case 0:
                MotionViewHolder assetHolder = (MotionViewHolder) viewHolder;
                Asset asset = (Asset) this.list.get(i2);
                // The cast on state holds only in mode 0, where it is an AccountAuditStatus.
                if (asset.getAssetCode() == AssetType.FIAT.getCode() && ((AccountAuditStatus) this.state) == AccountAuditStatus.PROC) {
                    ((TextView) assetHolder.binding.c).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) assetHolder.binding.c).setVisibility(View.GONE);
                }
                // The listener records this adapter, the position at bind time and action code 3.
                assetHolder.itemView.setOnClickListener(new ItemClickListener(this, i2, 3));
                i0_2 assetBinding = assetHolder.binding;
                ((TextView) assetBinding.f_2).setText(asset.getCurrencyCode());
                ImageLoader.loadImageWithFallback(context, (ImageView) assetBinding.b, asset.getCurrencyLogoUrl());
                // Fiat balances use FIAT grouping, BTC uses eight decimals and other codes use
                // CRYPTO grouping; the fiat test runs first, so it wins over the BTC test.
                if (asset.getAssetCode() == AssetType.FIAT.getCode()) {
                    ((TextView) assetBinding.d).setText(AmountFormat.formatGroupedAmount(AssetType.FIAT, asset.getBalance()));
                } else if (asset.getCurrencyCode().equals("BTC")) {
                    ((TextView) assetBinding.d).setText(AmountFormat.formatGroupedEightDecimals(asset.getBalance()));
                } else {
                    ((TextView) assetBinding.d).setText(AmountFormat.formatGroupedAmount(AssetType.CRYPTO, asset.getBalance()));
                }
                ((TextView) assetBinding.e).setText(context.getString(R.string.str_amount_price, (String) this.innerAdapter, AmountFormat.formatGroupedDecimal(AssetType.FIAT, asset.getPrice())));
                return;
            default:
                // From here the holder's class picks the binding; it follows from the type code,
                // so it normally matches the element class.
                Object obj = this.list.get(i2);
                if (viewHolder instanceof TitleHolder) {
                    TitleHolder totalAssetHolder = (TitleHolder) viewHolder;
                    if (obj instanceof TotalAsset) {
                        TotalAsset totalAsset = (TotalAsset) obj;
                        ((TextView) totalAssetHolder.binding.e).setText(totalAsset.getCurrency());
                        // Unlike mode 0, the header reads the symbol again on every bind.
                        String currencySymbol = AmountFormat.getCurrencySymbol();
                        String formatGroupedDecimal = AmountFormat.formatGroupedDecimal(AssetType.FIAT, totalAsset.getTotalPrice());
                        // Each of the five header views below gets its own
                        // AssetHeaderClickListener with a distinct code from 0 to 4.
                        b0_2 headerBinding = totalAssetHolder.binding;
                        // The text size comes from the length of the joined string; a
                        // one-character symbol with an eight-character total passes 9 to
                        // getTextSizeForLength.
                        String concat = currencySymbol + formatGroupedDecimal;
                        ((TextView) headerBinding.f).setTextSize(TypedValue.COMPLEX_UNIT_SP, AppUtils.getTextSizeForLength(concat));
                        ((TextView) headerBinding.e).setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                        ((TextView) headerBinding.f).setText(concat);
                        ((LinearLayout) headerBinding.c).setOnClickListener(new AssetHeaderClickListener(this, 0));
                        ((LinearLayout) headerBinding.a).setOnClickListener(new AssetHeaderClickListener(this, 1));
                        ((LinearLayout) headerBinding.d).setOnClickListener(new AssetHeaderClickListener(this, 2));
                        ((RelativeLayout) headerBinding.b).setOnClickListener(new AssetHeaderClickListener(this, 3));
                        ((TextView) headerBinding.f).setOnClickListener(new AssetHeaderClickListener(this, 4));
                        // A TitleHolder paired with a non-TotalAsset object falls through to
                        // the checks below and binds nothing.
                        return;
                    }
                }
                // Label rows cast the element to String; getItemViewType gives code 2 only to
                // String elements.
                if (viewHolder instanceof HeaderHolder) {
                    ((HeaderHolder) viewHolder).binding.label.setText((String) obj);
                } else if (viewHolder instanceof ListItemHolder) {
                    ListItemHolder assetListHolder = (ListItemHolder) viewHolder;
                    // A new nested adapter is built on every bind, with a DispatchCallback of code
                    // 0 that wraps the outer listener.
                    AssetAdapter3 itemAdapter = new AssetAdapter3(this.context, (List) obj, new DispatchCallback(0, this.listener));
                    // innerAdapter keeps only the most recently bound card adapter, the one
                    // setItems updates. Clearing scroll listeners first stops a recycled holder
                    // from collecting one ExposureTracker per bind.
                    this.innerAdapter = itemAdapter;
                    ((RecyclerView) assetListHolder.binding.target).setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    ((RecyclerView) assetListHolder.binding.target).setAdapter((AssetAdapter3) this.innerAdapter);
                    ((RecyclerView) assetListHolder.binding.target).clearOnScrollListeners();
                    ((RecyclerView) assetListHolder.binding.target).addOnScrollListener(new ExposureTracker(this, (AssetAdapter3) this.innerAdapter, 0));
                } else if (viewHolder instanceof ItemHolder) {
                    ItemHolder bannerHolder = (ItemHolder) viewHolder;
                    // A banner holder given anything other than BannerInfo binds nothing and keeps
                    // whatever the recycled view last showed.
                    if (obj instanceof BannerInfo) {
                        BannerInfo bannerInfo = (BannerInfo) obj;
                        // ClickHandler receives code 1 and the banner being bound.
                        bannerHolder.itemView.setOnClickListener(new ClickHandler(1, this, bannerInfo));
                        ImageView bannerView = (ImageView) bannerHolder.binding.target;
                        String pictureUrl = bannerInfo.getPictureUrl();
                        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
                        // Loads the banner picture URL into the image view with
                        // ImageLoader.largeCache and the two banner mipmaps.
                        com.bumptech.glide.RequestBuilder request = requestManager.as(Drawable.class)
                                .load(pictureUrl);
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) request.apply((RequestOptions) new RequestOptions().transform(ImageLoader.largeCache))
                                .placeholder(R.mipmap.ic_banner_bg)).error(R.mipmap.ic_banner_fail)).into(bannerView);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Builds a holder for each type code that getItemViewType() returns. Views are looked up one id at a time,
     * and the id variable tracks the current lookup, so the exception names the first missing
     * view.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        switch (this.viewType) {
            case 0:
                // Passing false for attachToRoot leaves attaching the row to RecyclerView.
                View inflate = this.inflater.inflate(R.layout.item_asset_style2, viewGroup, false);
                MotionViewHolder assetHolder = new MotionViewHolder(inflate);
                // The id variable is updated before each lookup, so the exception below names the
                // first view not found.
                int i3 = R.id.img_logo;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_logo);
                if (imageView != null) {
                    i3 = R.id.tv_account_state;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_account_state);
                    if (textView != null) {
                        i3 = R.id.tv_amount;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_amount);
                        if (textView2 != null) {
                            i3 = R.id.tv_balance;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_balance);
                            if (textView3 != null) {
                                i3 = R.id.tv_currency;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_currency);
                                if (textView4 != null) {
                                    assetHolder.binding = new i0_2(imageView, textView, textView2, textView3, textView4, 11);
                                    return assetHolder;
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            default:
                // Code 0 builds the total asset header.
                if (i2 == 0) {
                    View inflate2 = this.inflater.inflate(R.layout.layout_asset, viewGroup, false);
                    TitleHolder totalAssetHolder = new TitleHolder(inflate2);
                    int i4 = R.id.btn_deposit;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.btn_deposit);
                    if (linearLayout != null) {
                        i4 = R.id.btn_redbag;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate2, R.id.btn_redbag);
                        if (relativeLayout != null) {
                            i4 = R.id.btn_swap;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.btn_swap);
                            if (linearLayout2 != null) {
                                i4 = R.id.btn_withdrawal;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.btn_withdrawal);
                                if (linearLayout3 != null) {
                                    i4 = R.id.img_redbag;
                                    // img_redbag, rl_total and tv_redbag are only checked for
                                    // presence and not passed to the binding, yet the layout must
                                    // still contain them or creation throws.
                                    if (((ImageView) ViewBindings.findChildViewById(inflate2, R.id.img_redbag)) != null) {
                                        i4 = R.id.rl_total;
                                        if (((LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.rl_total)) != null) {
                                            i4 = R.id.tv_currency;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_currency);
                                            if (textView5 != null) {
                                                i4 = R.id.tv_redbag;
                                                if (((TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_redbag)) != null) {
                                                    i4 = R.id.tv_total;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tv_total);
                                                    if (textView6 != null) {
                                                        totalAssetHolder.binding = new b0_2(linearLayout, relativeLayout, linearLayout2, linearLayout3, textView5, textView6);
                                                        return totalAssetHolder;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i4)));
                } else if (i2 == 1) {
                    // Code 1 casts the inflated root itself, so item_assets must have a
                    // RecyclerView as its root.
                    View inflate2 = this.inflater.inflate(R.layout.item_assets, viewGroup, false);
                    ListItemHolder assetListHolder = new ListItemHolder(inflate2);
                    assetListHolder.binding = new ResultDispatcher(18, (RecyclerView) inflate2);
                    return assetListHolder;
                } else if (i2 == 3) {
                    // Code 3 needs an ImageView as the root of item_banner.
                    View inflate2 = this.inflater.inflate(R.layout.item_banner, viewGroup, false);
                    ItemHolder bannerHolder = new ItemHolder(inflate2);
                    bannerHolder.binding = new ResultDispatcher(19, (ImageView) inflate2);
                    return bannerHolder;
                } else {
                    // Reached for code 2, the label row, whose root must be a TextView.
                    View inflate2 = this.inflater.inflate(R.layout.item_lab, viewGroup, false);
                    HeaderHolder labelHolder = new HeaderHolder(inflate2);
                    labelHolder.binding = new LabelBinding((TextView) inflate2);
                    return labelHolder;
                }
        }
    }
}
