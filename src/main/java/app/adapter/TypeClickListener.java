/*
 * Turns a tap on one of an AssetAdapter's action views into a named action passed to that
 * adapter's listener.
 */
package app.adapter;

import android.view.View;

public final class TypeClickListener implements View.OnClickListener {
    public final int type;
    public final AssetAdapter owner;

    public TypeClickListener(AssetAdapter owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0 -> owner.listener.onItemClick("swap");
            case 1 -> owner.listener.onItemClick("deposit");
            case 2 -> owner.listener.onItemClick("withdrawal");
            case 3 -> owner.listener.onItemClick("redpacket");
            // Types 0 to 3 map to swap, deposit, withdrawal and redpacket; any other type sends
            // amount.
            default -> owner.listener.onItemClick("amount");
        }
    }
}
