/*
 * Concrete adapter that inflates item_country_region rows for countries and item_country_letter
 * rows for headers, using the activity's layout inflater. Country rows show the Chinese or English
 * name, chosen once by useChineseName, plus the code. Header rows show the letter upper-cased.
 */
package country;

import app.adapter.ClickHandler;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wallet.R;

import java.util.ArrayList;

public final class CountryAdapter extends BaseCountryAdapter {

    public final Activity activity;
    public final boolean useChineseName;

    public CountryAdapter(Activity activity, ArrayList entities, boolean useChineseName) {
        super(entities);
        this.activity = activity;
        this.useChineseName = useChineseName;
    }

    @Override
    public CountryViewHolder createCountryViewHolder(ViewGroup parent) {
        return new CountryViewHolder(activity.getLayoutInflater()
                .inflate(R.layout.item_country_region, parent, false));
    }

    @Override
    public void bindCountryViewHolder(RecyclerView.ViewHolder vh, Pinyinable entity) {
        CountryViewHolder holder = (CountryViewHolder) vh;
        // Every non-Letter entity in the list must be a Country, or this cast throws
        // ClassCastException.
        Country country = (Country) entity;
        // 名称
        if (useChineseName) {
            holder.nameView.setText(country.nameCn);
        } else {
            holder.nameView.setText(country.nameEn);
        }
        holder.codeView.setText(country.code);
        //点击
        holder.itemView.setOnClickListener(new ClickHandler(20, this, country));
    }

    @Override
    public RecyclerView.ViewHolder createLetterViewHolder(ViewGroup parent) {
        return new LetterViewHolder(activity.getLayoutInflater()
                .inflate(R.layout.item_country_letter, parent, false));
    }

    @Override
    public void bindLetterViewHolder(RecyclerView.ViewHolder vh, Letter entity) {
        LetterViewHolder holder = (LetterViewHolder) vh;
        // A header stored as 'c' is shown as 'C'.
        String upperCase = entity.letter.toUpperCase();
        holder.letterView.setText(upperCase);
    }
}
