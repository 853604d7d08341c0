/*
 * Click listener that an AssetAdapter2 creates with an action code, routing every click through
 * the owner's requestManager field. Codes 0 and 1 call onItemClick with null. Any other code
 * treats the requestManager's host as a TransferFragment, opens the address picker from that
 * fragment's activity, root view and launcher, and then dismisses the fragment's dialogs.
 */
package app.adapter;

import android.view.View;

import helper.ActivityUtil;

import com.zallalio.ui.home.transfer.TransferFragment;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final AssetAdapter2 owner;

    public ActionClickListener(AssetAdapter2 assetAdapter2, int i2) {
        this.action = i2;
        this.owner = assetAdapter2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.requestManager.onItemClick(null);
                return;
            case 1:
                this.owner.requestManager.onItemClick(null);
                return;
            case 2:
                // The cast throws ClassCastException unless the host is a TransferFragment, so
                // codes other than 0 and 1 only work for a transfer screen.
                TransferFragment transferFragment = (TransferFragment) this.owner.requestManager.host;
                ActivityUtil.launchAddressPicker(transferFragment.activity, transferFragment.binding.root, transferFragment.addressPickLauncher);
                transferFragment.dismissDialogs();
                return;
            default:
                TransferFragment transferFragment2 = (TransferFragment) this.owner.requestManager.host;
                ActivityUtil.launchAddressPicker(transferFragment2.activity, transferFragment2.binding.root, transferFragment2.addressPickLauncher);
                transferFragment2.dismissDialogs();
                return;
        }
    }
}
