/*
 * Implements BaseCountryAdapter's hooks for creating and binding letter header rows and country
 * rows in a phone-code list. Country rows show either the Chinese or the English name, chosen once
 * through useChineseName, followed by the phone code.
 */
package app.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wallet.R;

import java.util.ArrayList;

import country.BaseCountryAdapter;
import country.Country;
import country.CountryViewHolder;
import country.Letter;
import country.Pinyinable;

public final class CountryCodeAdapter extends BaseCountryAdapter {

    public final Activity activity;
    public final boolean useChineseName;
    public final OnItemClickListener listener;

    public CountryCodeAdapter(Activity activity, ArrayList countries, OnItemClickListener listener, boolean useChineseName) {
        super(countries);
        this.activity = activity;
        this.useChineseName = useChineseName;
        this.listener = listener;
    }

    @Override
    public void bindCountryViewHolder(RecyclerView.ViewHolder vh, Pinyinable entity) {
        CountryViewHolder h = (CountryViewHolder) vh;
        Country country = (Country) entity;
        {
            String name = useChineseName ? country.nameCn : country.nameEn;
            h.nameView.setText(name);
        }
        {
            String code = country.phoneCode;
            h.codeView.setText(code);
        }
        {
            // A fresh ClickHandler per bind captures the country shown now, because rows are
            // recycled.
            vh.itemView.setOnClickListener(new ClickHandler(3, this, country));
        }
    }

    @Override
    public RecyclerView.ViewHolder createLetterViewHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, since the RecyclerView attaches the row itself.
        return new LetterViewHolder(activity.getLayoutInflater().inflate(R.layout.item_country_letter, parent, false));
    }

    @Override
    public void bindLetterViewHolder(RecyclerView.ViewHolder vh, Letter letter) {
        LetterViewHolder h = (LetterViewHolder) vh;
        // Letters are shown upper-cased, for example "a" becomes "A".
        String upperLetter = letter.letter.toUpperCase();
        h.textView.setText(upperLetter);
    }

    @Override
    public CountryViewHolder createCountryViewHolder(ViewGroup parent) {
        return new CountryViewHolder(activity.getLayoutInflater().inflate(R.layout.item_phone, parent, false));
    }
}
