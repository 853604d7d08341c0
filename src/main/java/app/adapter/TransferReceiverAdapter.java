/*
 * Lists saved transfer receivers followed by one footer row holding an add label. getItemCount and
 * getItemViewType together put the footer in the slot just past the last entry. onCreateViewHolder
 * builds a receiver row or the footer by view type, and onBindViewHolder fills a receiver row from
 * whichever ext info the entry carries. Row taps go to a ClickHandler and the footer tap to a
 * DispatchClickListener, each given this adapter and a code.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zallalio.bean.AddressBook;
import com.zallalio.ui.home.transfer.TransferCallback;
import com.zallalio.wallet.R;

import java.util.ArrayList;

import app.popup.LabelBinding;
import app.popup.ShimmerBinding;
import app.util.AppUtils;

public final class TransferReceiverAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LayoutInflater inflater;
    public final OnItemClickListener listener;
    /**
     * Final, so callers change its contents rather than replacing it.
     */
    public final ArrayList items;

    public TransferReceiverAdapter(Context context, TransferCallback listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList();
    }

    // The footer row is only shown when there is at least one entry
    @Override
    public int getItemCount() {
        if (AppUtils.isListEmpty(items)) return 0;
        // One extra slot for the footer, so 3 entries give a count of 4.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries, positions 0 to 2 are receiver rows of type 0 and position 3 is the
        // footer of type 1.
        if (position == items.size()) return 1;
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder h = (FooterViewHolder) holder;
            // Code 0 marks the footer's add tap.
            h.binding.label.setOnClickListener(new DispatchClickListener(0, this));
            return;
        }
        if (!(holder instanceof ReceiverViewHolder)) return;

        ReceiverViewHolder vh = (ReceiverViewHolder) holder;

        // position is below items.size() here, since the footer position was handled above.
        AddressBook book = (AddressBook) items.get(position);

        vh.binding.shimmer.stopShimmer();
        vh.binding.shimmer.hideShimmer();
        vh.binding.primaryText.setBackgroundColor(0);
        vh.binding.secondaryText.setBackgroundColor(0);
        vh.binding.tertiaryText.setBackgroundColor(0);

        // Set before the branches so every receiver row is clickable; code 2 marks a receiver tap.
        vh.binding.root.setOnClickListener(new ClickHandler(2, this, book));
        // Crypto info is checked first, then platform, then fiat; the first non-null one decides
        // what the row shows.
        if (book.getCryptoExtInfo() != null) {
            vh.binding.secondaryText.setText(book.getCryptoExtInfo().getAddress());
            vh.binding.primaryText.setText(book.getCryptoExtInfo().getRemark());
            vh.binding.tertiaryText.setVisibility(View.VISIBLE);
            vh.binding.tertiaryText.setText(book.getCryptoExtInfo().getChannel());

            vh.binding.tertiaryText.setBackgroundResource(R.drawable.bg_type_1);
            vh.binding.tertiaryText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        } else if (book.getPlatformExtInfo() != null) {
            vh.binding.secondaryText.setText(book.getPlatformExtInfo().getUserAccount());
            vh.binding.primaryText.setText(book.getPlatformExtInfo().getRemark());
            vh.binding.tertiaryText.setVisibility(View.VISIBLE);
            // Platform receivers show the app name as their tag instead of a chain.
            vh.binding.tertiaryText.setText(R.string.app_name);

            vh.binding.tertiaryText.setTextColor(ContextCompat.getColor(context, R.color.color_select_color));
            vh.binding.tertiaryText.setBackgroundResource(R.drawable.bg_type_2);
        } else if (book.getFiatExtInfo() != null) {
            vh.binding.secondaryText.setText(book.getFiatExtInfo().getAccountNo());
            vh.binding.primaryText.setText(book.getFiatExtInfo().getRemark());

            vh.binding.tertiaryText.setText(R.string.lab_bank);
            // INVISIBLE keeps the tag's space in the layout while hiding the bank label.
            vh.binding.tertiaryText.setVisibility(View.INVISIBLE);

            vh.binding.tertiaryText.setBackgroundResource(R.drawable.bg_type_1);
            vh.binding.tertiaryText.setTextColor(ContextCompat.getColor(context, R.color.text_gray));
        }
    }

    // Binds the item views by id; a missing view is reported by its resource name
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a receiver row; any other view type gets the footer.
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.item_book_reciver, parent, false);
            ReceiverViewHolder vh = new ReceiverViewHolder(v);
            int missingId = R.id.layout;
            ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout);
            if (root != null) {
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) v;
                missingId = R.id.tv_label;
                TextView label = (TextView) ViewBindings.findChildViewById(v, R.id.tv_label);
                if (label != null) {
                    missingId = R.id.tv_not_support_tag;
                    if ((TextView) ViewBindings.findChildViewById(v, R.id.tv_not_support_tag) != null) {
                        missingId = R.id.tv_receiver;
                        TextView receiver = (TextView) ViewBindings.findChildViewById(v, R.id.tv_receiver);
                        if (receiver != null) {
                            missingId = R.id.tv_type;
                            TextView typeView = (TextView) ViewBindings.findChildViewById(v, R.id.tv_type);
                            if (typeView != null) {
                                // Label, receiver and type views become primaryText, secondaryText
                                // and tertiaryText, which is how onBindViewHolder fills them.
                                vh.binding = new ShimmerBinding(root, shimmer, label, receiver, typeView);
                                return vh;
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }
        View v = inflater.inflate(R.layout.item_book_reciver_footer, parent, false);
        FooterViewHolder vh = new FooterViewHolder(v);
        TextView add = (TextView) ViewBindings.findChildViewById(v, R.id.tv_add);
        if (add == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(R.id.tv_add)));
        }
        LinearLayout root = (LinearLayout) v;
        // The footer binding holds only the add label, which onBindViewHolder wires to its click
        // listener.
        vh.binding = new LabelBinding(add);
        return vh;
    }
}
