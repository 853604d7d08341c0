/*
 * Holds the name and code text views, looked up once from an inflated country row, so binding can
 * set text without searching the view tree again.
 */
package country;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.wallet.R;

/**
 * Country entity view holder.
 */
public final class CountryViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;

    public final TextView codeView;

    public CountryViewHolder(View itemView) {
        super(itemView);
        this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
        this.codeView = (TextView) itemView.findViewById(R.id.tv_code);
    }
}
