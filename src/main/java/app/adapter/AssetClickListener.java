/*
 * Click listener that passes the Asset it was built with to its owning AssetAdapter2's
 * requestManager.onItemClick. An action code is stored, but every branch makes the same call, so
 * the code does not change what a click does.
 */
package app.adapter;

import android.view.View;

import com.zallalio.bean.rsp.Asset;

public final class AssetClickListener implements View.OnClickListener {
    public final int action;
    public final Asset asset;
    public final AssetAdapter2 owner;

    public AssetClickListener(AssetAdapter2 assetAdapter2, Asset asset, int i2) {
        this.action = i2;
        this.owner = assetAdapter2;
        this.asset = asset;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.requestManager.onItemClick(this.asset);
                return;
            case 1:
                this.owner.requestManager.onItemClick(this.asset);
                return;
            default:
                this.owner.requestManager.onItemClick(this.asset);
                return;
        }
    }
}
