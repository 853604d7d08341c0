/*
 * Turns a list of Currency items into clickable rows for a currency popup and marks the one whose
 * code matches the code given at construction. onCreateViewHolder inflates a row and looks up its
 * child views once per holder, failing fast if any is absent. bindItem then fills the holder for
 * each position from the inherited items list. Clicks go through ItemClickListener together with
 * the row's position.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.h_2;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;
import com.zallalio.bean.Currency;
import com.zallalio.wallet.R;

public final class CurrencyAdapter extends BaseListAdapter {
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Fixed for the adapter's life; a null value matches no row, because the comparison calls
     * equals on the item's code.
     */
    public final String selectedCode;
    public final OnItemClickListener listener;

    public CurrencyAdapter(Context context, String selectedCode,
                           OnItemClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.context = context;
        this.selectedCode = selectedCode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_popup_currency, parent, false);
        PlaceholderHolder holder = new PlaceholderHolder(view);
        // missingId always holds the ID being looked up next, so when a lookup returns null the
        // exception below names exactly that view; the checks run img_logo, img_select, tv_item in
        // that order.
        int missingId = R.id.img_logo;
        ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_logo);
        if (logoView != null) {
            missingId = R.id.img_select;
            ImageView selectView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_select);
            if (selectView != null) {
                // The inflated root is itself the row layout, so it is cast rather than looked up.
                LinearLayout layout = (LinearLayout) view;
                TextView itemView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item);
                if (itemView != null) {
                    holder.binding = new h_2(logoView, selectView, layout, itemView);
                    return holder;
                }
                missingId = R.id.tv_item;
            }
        }
        String name = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        Currency info = (Currency) items.get(position);
        ImageView imageView = (ImageView) ((PlaceholderHolder) holder).binding.a;
        String image = info.getLogoUri();
        ImageLoader.loadImageWithFallback(context, imageView, image);
        h_2 binding = ((PlaceholderHolder) holder).binding;
        ((TextView) binding.d).setText(info.getCode());
        ((LinearLayout) binding.c).setOnClickListener(
                new ItemClickListener(this, position, 4));
        // Visibility is set in both branches because holders are recycled: a row once shown as
        // selected would otherwise keep its mark when rebound to another currency.
        if (info.getCode().equals(selectedCode)) {
            ((ImageView) binding.b).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) binding.b).setVisibility(View.GONE);
        }
    }
}
