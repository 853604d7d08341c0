/*
 * Shows a list of assets plus one footer row in a RecyclerView. The constructor sorts the given
 * list in place. getItemCount and getItemViewType add a footer position after the last asset.
 * onCreateViewHolder inflates a footer layout or an asset row and checks that the row has every
 * view it needs. onBindViewHolder fills only asset rows with the code, logo, balance and
 * approximate price.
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

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AssetType;
import app.util.AmountFormat;
import app.util.ImageLoader;

import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;

import java.util.Collections;
import java.util.List;

public final class AssetAdapter3 extends RecyclerView.Adapter {

    public final Context context;
    public final LayoutInflater inflater;
    public List assets;
    public final OnItemClickListener listener;
    public final String prefix;

    /**
     * Collections.sort reorders the caller's own list, and only here, so a list later assigned to
     * assets stays in whatever order it has. The raw List must hold mutually comparable elements,
     * or the sort throws ClassCastException. The currency symbol is read once, so a later symbol
     * change shows only in a new adapter.
     */
    public AssetAdapter3(Context context, List assets, DispatchCallback listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.listener = listener;
        this.prefix = AmountFormat.getCurrencySymbol();
        this.assets = assets;
        Collections.sort(assets);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: 3 assets give a count of 4, with the footer at position
        // 3.
        return this.assets.size() + 1;
    }

    // The extra last position is the footer (type 0).
    @Override
    public int getItemViewType(int position) {
        return position == this.assets.size() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fail this check and are left as inflated, so get never sees the footer
        // position, which equals the list size.
        if (holder instanceof MotionHolder) {
            MotionHolder itemHolder = (MotionHolder) holder;
            View view = (View) itemHolder.binding.c;
            int i = 0;
            // 0 and 8 are View.VISIBLE and View.GONE, so this view shows only on the first row.
            if (position != 0) {
                i = 8;
            }
            view.setVisibility(i);
            Asset asset = (Asset) this.assets.get(position);
            // The listener keeps the position from bind time, so it is correct only until the list
            // changes without a rebind.
            itemHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 0));
            i0_2 binding = itemHolder.binding;
            ((TextView) binding.f_2).setText(asset.getCurrencyCode());
            String currencyLogoUrl = asset.getCurrencyLogoUrl();
            Context context = this.context;
            ImageLoader.loadImageWithFallback(context, (ImageView) binding.b, currencyLogoUrl);
            // Fiat balances use the fiat grouping, BTC is tested by exact, case-sensitive code and
            // gets eight decimals, and every other code uses the crypto grouping.
            boolean isFiatAsset = asset.getAssetCode() == AssetType.FIAT.getCode();
            TextView textView = (TextView) binding.d;
            if (isFiatAsset) {
                textView.setText(AmountFormat.formatGroupedAmount(AssetType.FIAT, asset.getBalance()));
            } else if (asset.getCurrencyCode().equals("BTC")) {
                textView.setText(AmountFormat.formatGroupedEightDecimals(asset.getBalance()));
            } else {
                textView.setText(AmountFormat.formatGroupedAmount(AssetType.CRYPTO, asset.getBalance()));
            }
            TextView textView2 = (TextView) binding.e;
            String priceText = AmountFormat.formatGroupedDecimal(AssetType.FIAT, asset.getPrice());
            // The price is prefixed with "≈" and the currency symbol cached in the constructor,
            // giving e.g. "≈$1,234.5" if the symbol is "$".
            textView2.setText("≈" + this.prefix + priceText);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = this.inflater;
        if (viewType == 0) {
            LinearLayout footView = (LinearLayout) inflater.inflate(R.layout.item_asset_style0, parent, false);
            return new FootHolder(footView);
        } else {
            View itemView = inflater.inflate(R.layout.item_asset_style1, parent, false);
            MotionHolder itemHolder = new MotionHolder(itemView);
            // missingId is set to each view's ID before that view is looked up, so after the first
            // failed lookup it names exactly that view.
            int missingId = R.id.img_logo;
            ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(itemView, R.id.img_logo);
            if (imgLogo != null) {
                missingId = R.id.spinner;
                View spinner = ViewBindings.findChildViewById(itemView, R.id.spinner);
                if (spinner != null) {
                    missingId = R.id.tv_amount;
                    TextView tvAmount = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_amount);
                    if (tvAmount != null) {
                        missingId = R.id.tv_balance;
                        TextView tvBalance = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_balance);
                        if (tvBalance != null) {
                            missingId = R.id.tv_currency;
                            TextView tvCurrency = (TextView) ViewBindings.findChildViewById(itemView, R.id.tv_currency);
                            if (tvCurrency != null) {
                                itemHolder.binding = new i0_2(imgLogo, spinner, tvAmount, tvBalance, tvCurrency, 10);
                                return itemHolder;
                            }
                        }
                    }
                }
            }
            // getResourceName turns the ID into a readable name, and the NullPointerException
            // stops the row from being created with an incomplete binding.
            String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
    }
}
