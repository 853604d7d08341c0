/*
 * Serves two unrelated lists from one adapter, chosen by which constructor ran. Type 0 shows help
 * questions that expand to show their answer, and type 1 shows languages with a mark on the
 * current one. The two Object fields change meaning with the mode, so each bind path casts them to
 * whatever its constructor stored. onCreateViewHolder and bindItem both switch on type, so a
 * holder made in one mode is only ever bound by the same mode.
 */
package app.adapter;

import androidx.viewbinding.ViewBindings;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.h_2;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.popup.BitStreamDecoder;
import com.zallalio.bean.HelpQuestion;
import com.zallalio.bean.LanguageInfo;
import com.zallalio.wallet.R;

public final class HelpLanguageAdapter extends BaseListAdapter {
    /**
     * 0 for the help-question list and 1 for the language list; any value other than 0 takes the
     * language paths.
     */
    public final int type;
    public final LayoutInflater inflater;
    /**
     * In mode 0 this is the up-arrow drawable for expanded questions; in mode 1 it is the
     * DispatchCallback passed in.
     */
    public final Object extra;
    /**
     * In mode 0 this is the down-arrow drawable for collapsed questions; in mode 1 it is the
     * current locale in upper case, compared with each item's locale.
     */
    public final Object secondExtra;

    public HelpLanguageAdapter(Context context) {
        type = 0;
        inflater = LayoutInflater.from(context);
        extra = ContextCompat.getDrawable(context, R.drawable.ic_next_up);
        secondExtra = ContextCompat.getDrawable(context, R.drawable.ic_next_down);
    }

    public HelpLanguageAdapter(Context context, String locale,
                               DispatchCallback callback) {
        type = 1;
        inflater = LayoutInflater.from(context);
        extra = callback;
        // Upper-casing means item locales must also be upper case to match: a locale of "en"
        // becomes "EN", which marks an item with locale "EN" but not one with "en".
        secondExtra = locale.toUpperCase();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type) {
            case 0 -> {
                View view = inflater.inflate(
                        R.layout.item_help_question, parent, false);
                HelpQuestionHolder holder = new HelpQuestionHolder(view);
                RelativeLayout layout = (RelativeLayout) view;
                // missingId tracks the view being looked up, so the exception names the first of
                // tv_content and tv_question that the layout lacks.
                int missingId = R.id.tv_content;
                TextView contentView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_content);
                if (contentView != null) {
                    missingId = R.id.tv_question;
                    TextView questionView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_question);
                    if (questionView != null) {
                        holder.binding = new BitStreamDecoder(layout, contentView, questionView);
                        return holder;
                    }
                }
                String name = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
            default -> {
                View view = inflater.inflate(
                        R.layout.item_popup_language, parent, false);
                LanguageHolder holder = new LanguageHolder(view);
                // Same pattern over img_select, tv_item and tv_language, in that order.
                int missingId = R.id.img_select;
                ImageView selectView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_select);
                if (selectView != null) {
                    RelativeLayout layout = (RelativeLayout) view;
                    missingId = R.id.tv_item;
                    TextView itemView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item);
                    if (itemView != null) {
                        missingId = R.id.tv_language;
                        TextView languageView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language);
                        if (languageView != null) {
                            holder.binding = new h_2(selectView, layout, itemView, languageView);
                            return holder;
                        }
                    }
                }
                String name = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            }
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        switch (type) {
            case 0 -> bindQuestion(holder, position);
            default -> bindLanguage(holder, position);
        }
    }

    private void bindLanguage(RecyclerView.ViewHolder holder, int position) {
        LanguageInfo info = (LanguageInfo) items.get(position);
        LanguageHolder viewHolder = (LanguageHolder) holder;
        ((TextView) viewHolder.binding.c).setText(info.getName());
        h_2 binding = viewHolder.binding;
        ((TextView) binding.d).setText(info.getLocale());
        ItemClickListener listener = new ItemClickListener(this, position, 5);
        ((RelativeLayout) binding.b).setOnClickListener(listener);
        // The mark is shown or hidden on every bind because recycled rows would otherwise keep the
        // previous item's state.
        if (((String) secondExtra).equals(info.getLocale())) {
            ((ImageView) binding.a).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) binding.a).setVisibility(View.GONE);
        }
    }

    private void bindQuestion(RecyclerView.ViewHolder holder, int position) {
        HelpQuestion bean = (HelpQuestion) items.get(position);
        HelpQuestionHolder viewHolder = (HelpQuestionHolder) holder;
        // A checked question shows the up arrow beside its title and shows its answer; an
        // unchecked one shows the down arrow and hides the answer. The whole row then gets an
        // ItemClickListener with this position, and this method only reflects isCheck without
        // changing it.
        if (bean.isCheck()) {
            TextView textView = (TextView) viewHolder.binding.result;
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, (Drawable) extra, null);
            ((TextView) viewHolder.binding.decodedBitStream).setVisibility(View.VISIBLE);
        } else {
            TextView textView = (TextView) viewHolder.binding.result;
            textView.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, (Drawable) secondExtra, null);
            ((TextView) viewHolder.binding.decodedBitStream).setVisibility(View.GONE);
        }
        ((RelativeLayout) viewHolder.binding.bits).setOnClickListener(
                new ItemClickListener(this, position, 2));
        // The result view carries both the title and the arrow drawable, while decodedBitStream
        // carries the answer text.
        BitStreamDecoder binding = viewHolder.binding;
        ((TextView) binding.result).setText(bean.getTitle());
        ((TextView) binding.decodedBitStream).setText(bean.getContent());
    }
}
