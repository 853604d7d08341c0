/*
 * Shows a list of AddressBook entries in a RecyclerView in one of three row styles. The style is
 * chosen by the AccountType given at construction rather than by the view type. onCreateViewHolder
 * inflates the crypto, fiat or platform row layout and looks up its child views, and
 * onBindViewHolder fills them from the matching ext info of the entry at that position. Callers
 * fill the public items list, whose elements must be AddressBook because binding casts each one.
 * Row taps are wrapped in an AddressClickListener that receives this adapter, the entry and a kind
 * code.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zallalio.bean.AddressBook;
import com.zallalio.wallet.R;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountType;
import app.popup.ShimmerBinding;

public final class AddressBookAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final LayoutInflater inflater;
    public final OnItemClickListener listener;
    /**
     * Drawable applied as the root background of every bound row, the same for all three styles.
     */
    public final int itemBackground;
    /**
     * Fixed for the adapter's lifetime; both view creation and binding branch on it, so one
     * adapter shows a single kind of entry.
     */
    public final AccountType type;
    /**
     * Non-final and public so callers can fill or replace it; getItemCount calls size on it
     * directly, so it must never be null.
     */
    public List items;

    public AddressBookAdapter(Context context, AccountType type, OnItemClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        itemBackground = R.drawable.bg_item_white;
        this.type = type;
        items = new ArrayList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressBook book = (AddressBook) items.get(position);
        // The holder check skips a holder built for another style; this branch reads only
        // getCryptoExtInfo, so that info must be non-null for every entry shown here.
        if (type == AccountType.CRYPTO && holder instanceof CryptoViewHolder) {
            CryptoViewHolder vh = (CryptoViewHolder) holder;
            // Stop and hide the loading shimmer and clear the placeholder background colours (0 is
            // transparent) before the real text is shown.
            vh.binding.shimmer.stopShimmer();
            vh.binding.shimmer.hideShimmer();
            vh.binding.tertiaryText.setBackgroundColor(0);
            vh.binding.primaryText.setBackgroundColor(0);
            vh.binding.secondaryText.setBackgroundColor(0);
            vh.binding.root.setBackgroundResource(itemBackground);
            {
                String address = book.getCryptoExtInfo().getAddress();
                vh.binding.primaryText.setText(address);
            }
            {
                String label = book.getCryptoExtInfo().getRemark();
                vh.binding.tertiaryText.setText(label);
            }
            {
                String chain = book.getCryptoExtInfo().getChannel();
                vh.binding.secondaryText.setText(chain);
            }
            {
                // Kind code 0 marks a crypto entry; the fiat branch passes 1 and the platform
                // branch 2.
                vh.binding.root.setOnClickListener(new AddressClickListener(this, book, 0));
            }
            // The chain text is always drawn on the orange tag background.
            vh.binding.secondaryText.setBackgroundResource(R.drawable.bg_tips_orange);
        } else if (type == AccountType.FIAT && holder instanceof FiatViewHolder) {
            FiatViewHolder vh = (FiatViewHolder) holder;
            vh.binding.shimmer.stopShimmer();
            vh.binding.shimmer.hideShimmer();
            vh.binding.secondaryText.setBackgroundColor(0);
            vh.binding.primaryText.setBackgroundColor(0);
            vh.binding.tertiaryText.setBackgroundColor(0);
            vh.binding.root.setBackgroundResource(itemBackground);
            {
                // Fiat rows read only getFiatExtInfo, which must be non-null here.
                String remark = book.getFiatExtInfo().getRemark();
                vh.binding.secondaryText.setText(remark);
            }
            {
                String card = book.getFiatExtInfo().getAccountNo();
                vh.binding.primaryText.setText(card);
            }
            {
                vh.binding.root.setOnClickListener(new AddressClickListener(this, book, 1));
            }
            // Status 1 gives the orange tag with the state_proc text, 2 the green tag with
            // state_ok, and any other value, such as 0 or 3, falls through to the red tag with
            // state_reject.
            if (book.getFiatExtInfo().getStatus() == 1) {
                vh.binding.tertiaryText.setBackgroundResource(R.drawable.bg_tips_orange);
                vh.binding.tertiaryText.setText(R.string.state_proc);
                vh.binding.tertiaryText.setTextColor(ContextCompat.getColor(context, R.color.text_orange));
            } else if (book.getFiatExtInfo().getStatus() == 2) {
                vh.binding.tertiaryText.setBackgroundResource(R.drawable.bg_tips_green);
                vh.binding.tertiaryText.setText(R.string.state_ok);
                vh.binding.tertiaryText.setTextColor(ContextCompat.getColor(context, R.color.text_green));
            } else {
                vh.binding.tertiaryText.setBackgroundResource(R.drawable.bg_tips_red);
                vh.binding.tertiaryText.setText(R.string.state_reject);
                vh.binding.tertiaryText.setTextColor(ContextCompat.getColor(context, R.color.text_red));
            }
        } else if (holder instanceof PlatformViewHolder) {
            PlatformViewHolder vh = (PlatformViewHolder) holder;
            ((ShimmerFrameLayout) vh.binding.b).stopShimmer();
            ((ShimmerFrameLayout) vh.binding.b).hideShimmer();
            ((TextView) vh.binding.d).setBackgroundColor(0);
            ((TextView) vh.binding.c).setBackgroundColor(0);
            ((ConstraintLayout) vh.binding.a).setBackgroundResource(itemBackground);
            {
                // Platform rows read only getPlatformExtInfo, which must be non-null here.
                String remark = book.getPlatformExtInfo().getRemark();
                ((TextView) vh.binding.d).setText(remark);
            }
            {
                String user = book.getPlatformExtInfo().getUserAccount();
                ((TextView) vh.binding.c).setText(user);
            }
            {
                ((ConstraintLayout) vh.binding.a).setOnClickListener(new AddressClickListener(this, book, 2));
            }
        }
    }

    // Binds the item views by id; a missing view is reported by its resource name
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; the layout follows the adapter's type, and any type other than
        // CRYPTO or FIAT gets the platform row.
        if (type == AccountType.CRYPTO) {
            View v = inflater.inflate(R.layout.item_book_crypto, parent, false);
            CryptoViewHolder vh = new CryptoViewHolder(v);
            // missingId is moved to each id just before that id is looked up, so when a lookup
            // returns null the exception names the first absent view; if tv_chain is absent, the
            // message names tv_chain.
            int missingId = R.id.layout;
            ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout);
            if (root != null) {
                // The inflated layout's root is itself the shimmer container, so this cast throws
                // ClassCastException if the layout root is any other view type.
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) v;
                missingId = R.id.tv_address;
                TextView address = (TextView) ViewBindings.findChildViewById(v, R.id.tv_address);
                if (address != null) {
                    missingId = R.id.tv_chain;
                    TextView chain = (TextView) ViewBindings.findChildViewById(v, R.id.tv_chain);
                    if (chain != null) {
                        missingId = R.id.tv_label;
                        TextView label = (TextView) ViewBindings.findChildViewById(v, R.id.tv_label);
                        if (label != null) {
                            // Argument order maps address, chain and label onto primaryText,
                            // secondaryText and tertiaryText, which is how onBindViewHolder fills
                            // them.
                            vh.binding = new ShimmerBinding(root, shimmer, address, chain, label);
                            return vh;
                        }
                    }
                }
            }
            // Reached when any lookup above returned null; getResourceName turns the id into its
            // resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }
        if (type == AccountType.FIAT) {
            View v = inflater.inflate(R.layout.item_book_fiat, parent, false);
            FiatViewHolder vh = new FiatViewHolder(v);
            int missingId = R.id.layout;
            ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout);
            if (root != null) {
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) v;
                missingId = R.id.tv_card_num;
                TextView card = (TextView) ViewBindings.findChildViewById(v, R.id.tv_card_num);
                if (card != null) {
                    missingId = R.id.tv_remark;
                    TextView remark = (TextView) ViewBindings.findChildViewById(v, R.id.tv_remark);
                    if (remark != null) {
                        missingId = R.id.tv_state;
                        TextView state = (TextView) ViewBindings.findChildViewById(v, R.id.tv_state);
                        if (state != null) {
                            // Card number, remark and state become primaryText, secondaryText and
                            // tertiaryText, matching the fiat branch of onBindViewHolder.
                            vh.binding = new ShimmerBinding(root, shimmer, card, remark, state);
                            return vh;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
        }
        // Platform row for every remaining type, with the same missing-view reporting but only two
        // text views.
        View v = inflater.inflate(R.layout.item_book_platform, parent, false);
        PlatformViewHolder vh = new PlatformViewHolder(v);
        int missingId = R.id.layout;
        ConstraintLayout root = (ConstraintLayout) ViewBindings.findChildViewById(v, R.id.layout);
        if (root != null) {
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) v;
            missingId = R.id.tv_account_no;
            TextView account = (TextView) ViewBindings.findChildViewById(v, R.id.tv_account_no);
            if (account != null) {
                missingId = R.id.tv_label;
                TextView label = (TextView) ViewBindings.findChildViewById(v, R.id.tv_label);
                if (label != null) {
                    vh.binding = new androidx.coordinatorlayout.widget.h_2(root, shimmer, account, label);
                    return vh;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }
}
