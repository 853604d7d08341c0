/*
 * Renders one of two pick lists, chosen by constructor: type 0 shows rating options as plain
 * labelled rows, and type 1 shows check boxes for a single choice among CheckInfo items. owner
 * holds the callback given to the constructor, either a CountrySelectCallback or a FilterSelector,
 * and selectFirst uses it as the latter.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import l6.ResultDispatcher;
import app.popup.RowWithLabel;
import com.zallalio.bean.CheckInfo;
import com.zallalio.ui.mine.personal.CountrySelectCallback;
import com.zallalio.ui.mine.rating.RatingOption;
import com.zallalio.wallet.R;
import handlers.FilterSelector;

public final class RatingSelectAdapter extends BaseListAdapter {
    public final int type;
    public final LayoutInflater inflater;
    /**
     * Only selectFirst reads it here, casting it to FilterSelector, so that method fits only an
     * adapter built with the second constructor.
     */
    public final Object owner;

    public RatingSelectAdapter(Context context, CountrySelectCallback callback) {
        type = 0;
        inflater = LayoutInflater.from(context);
        this.owner = callback;
    }

    public RatingSelectAdapter(Context context, FilterSelector callback) {
        type = 1;
        inflater = LayoutInflater.from(context);
        this.owner = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0 -> {
                View view = inflater.inflate(
                        R.layout.item_popup_rating, parent, false);
                RatingHolder holder = new RatingHolder(view);
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item);
                if (textView == null) {
                    String name = view.getResources().getResourceName(R.id.tv_item);
                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                }
                holder.binding = new RowWithLabel((RelativeLayout) view, textView);
                return holder;
            }
            default -> {
                View view = inflater.inflate(
                        R.layout.item_single_select, parent, false);
                CheckItemHolder holder = new CheckItemHolder(view);
                // The row layout's root is the CheckBox itself, so no child lookup is needed and
                // no missing-view check applies.
                CheckBox box = (CheckBox) view;
                holder.binding = new ResultDispatcher(21, box);
                return holder;
            }
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0 -> {
                RatingHolder viewHolder = (RatingHolder) holder;
                // Each rating row shows the option's type text, and a tap reports this position
                // through ItemClickListener.
                viewHolder.binding.label.setText(((RatingOption) items.get(position)).type);
                viewHolder.binding.root.setOnClickListener(
                        new ItemClickListener(this, position, 6));
            }
            default -> {
                CheckItemHolder viewHolder = (CheckItemHolder) holder;
                CheckInfo info = (CheckInfo) items.get(position);
                ((CheckBox) viewHolder.binding.target).setText(info.getContent());
                // The checked state is reset from the model on every bind because RecyclerView
                // reuses holders; the click listener receives the holder as well as the position.
                ResultDispatcher binding = viewHolder.binding;
                ((CheckBox) binding.target).setChecked(info.isCheck());
                CheckClickListener listener = new CheckClickListener(
                        this, viewHolder, position);
                ((CheckBox) binding.target).setOnClickListener(listener);
            }
        }
    }

    /**
     * Makes the first item the only checked one (for example, three items become checked,
     * unchecked, unchecked), then passes its tag to the owner and redraws every row. The list must
     * hold at least one item, because the tag is read from index 0.
     */
    public void selectFirst() {
        for (int i = 0; i < items.size(); i++) {
            ((CheckInfo) items.get(i)).setCheck(i == 0);
        }
        String itemTag = ((CheckInfo) items.get(0)).getTag();
        ((FilterSelector) owner).accept(itemTag);
        notifyDataSetChanged();
    }
}
