/*
 * Shared row click listener for several adapters. The mode decides which adapter class the stored
 * adapter is cast to and what the click does, so the mode must match the adapter or the cast
 * throws ClassCastException. Modes 0, 3, 4, 5 and the default pass the item at the stored position
 * to a listener. Modes 1 and 2 change check state in place and redraw the list.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.bean.Currency;
import com.zallalio.bean.HelpQuestion;
import com.zallalio.bean.LanguageInfo;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.KycCertificate;
import com.zallalio.ui.mine.rating.RatingOption;

public final class ItemClickListener implements View.OnClickListener {

    public final int mode;
    public final RecyclerView.Adapter adapter;
    /**
     * Fixed when the listener is made; at click time the item is read at this index.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                AssetAdapter3 assetAdapter = (AssetAdapter3) adapter;
                Asset asset = (Asset) assetAdapter.assets.get(position);
                assetAdapter.listener.onItemClick(asset);
                return;
            }
            case 1: {
                // Only the clicked certificate stays checked
                CertificateAdapter certificateAdapter = (CertificateAdapter) adapter;
                // Single choice: with three certificates and position 1, the flags end as false,
                // true, false.
                for (int i = 0; i < certificateAdapter.certificates.size(); i++) {
                    KycCertificate certificate = (KycCertificate) certificateAdapter.certificates.get(i);
                    if (i == position) {
                        certificate.setChecked(true);
                    } else {
                        certificate.setChecked(false);
                    }
                }
                // Several rows may have changed state, so the whole list is redrawn.
                certificateAdapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                HelpLanguageAdapter helpAdapter = (HelpLanguageAdapter) adapter;
                HelpQuestion question = (HelpQuestion) helpAdapter.items.get(position);
                // Toggles only the tapped question, so several questions can be checked at once.
                question.setCheck(!question.isCheck());
                helpAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                AssetAdapter assetAdapter = (AssetAdapter) adapter;
                Asset asset = (Asset) assetAdapter.list.get(position);
                assetAdapter.listener.onItemClick(asset);
                return;
            }
            case 4: {
                CurrencyAdapter currencyAdapter = (CurrencyAdapter) adapter;
                Currency currency = (Currency) currencyAdapter.items.get(position);
                currencyAdapter.listener.onItemClick(currency);
                return;
            }
            case 5: {
                // Same adapter class as mode 2, but here its items must be LanguageInfo and its
                // extra field must be an OnItemClickListener.
                HelpLanguageAdapter languageAdapter = (HelpLanguageAdapter) adapter;
                LanguageInfo info = (LanguageInfo) languageAdapter.items.get(position);
                ((OnItemClickListener) languageAdapter.extra).onItemClick(info);
                return;
            }
            // Mode 6 or any other value lands here; the adapter is cast to RatingSelectAdapter and
            // its owner to the callback.
            default: {
                RatingSelectAdapter selectAdapter = (RatingSelectAdapter) adapter;
                RatingOption option = (RatingOption) selectAdapter.items.get(position);
                ((OnItemClickListener) selectAdapter.owner).onItemClick(option);
                return;
            }
        }
    }
}
