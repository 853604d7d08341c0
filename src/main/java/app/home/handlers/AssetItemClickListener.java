/*
 * Handles list item taps on the asset screen: action 0 expects an Asset and opens its detail
 * screen with the asset in the "data" extra, and any other action expects a Currency and passes it
 * to AssetActivity.changeCurrency.
 */
package app.home.handlers;

import app.adapter.OnItemClickListener;

import android.content.Intent;

import com.zallalio.bean.Currency;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.ui.home.AssetActivity;
import com.zallalio.ui.home.AssetDetailActivity;

public final class AssetItemClickListener implements OnItemClickListener
{
    public final int action;
    public final AssetActivity activity;

    public AssetItemClickListener(AssetActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Object data)
    {
        AssetActivity activity = this.activity;
        switch(this.action)
        {
            case 0:
            {
                // The cast throws ClassCastException if the list using action 0 hands over
                // anything but an Asset.
                Asset asset = (Asset) data;
                Intent intent = new Intent(activity, AssetDetailActivity.class);
                intent.putExtra("data", asset);
                activity.startActivity(intent);
                break;
            }
            default:
                AssetActivity.changeCurrency(activity, (Currency) data);
                break;
        }
    }
}
