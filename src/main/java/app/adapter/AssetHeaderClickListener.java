package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.account.TransactionType;
import app.home.handlers.AssetManager;

import com.zallalio.ui.home.AssetActivity;
import com.zallalio.ui.home.deposit.DepositActivity;
import com.zallalio.ui.home.redbag.RedbagActivity;
import com.zallalio.ui.home.transfer.TransferActivity;
import com.zallalio.wallet.R;

/**
 * Buttons of the total-asset header on the home tab. kind 0 opens the swap, 1 the deposit, 2 the
 * withdrawal, 3 the red packets and any other value the list of all assets. No asset is chosen
 * yet, so the screens start with their own selection.
 */
public final class AssetHeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final AssetAdapter adapter;

    public AssetHeaderClickListener(AssetAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.adapter.context;
        AssetManager manager = AssetManager.instance;
        switch (this.kind) {
            case 0: {
                // Only the global swap switch applies before an asset is picked.
                if (manager.isForbidSwap()) {
                    manager.showTipsDialog(context, R.string.tips_forbid_swap);
                    return;
                }
                Intent intent = new Intent(context, TransferActivity.class);
                intent.putExtra("operate_type", TransactionType.SWAP.value);
                context.startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(context, DepositActivity.class);
                intent.putExtra("operate_type", TransactionType.DEPOSIT.value);
                context.startActivity(intent);
                return;
            }
            case 2: {
                // As on the asset screen, a disabled account cannot withdraw.
                if (manager.isUserDisable()) {
                    manager.showTipsDialog(context, R.string.tips_user_account_disable);
                    return;
                }
                Intent intent = new Intent(context, TransferActivity.class);
                intent.putExtra("operate_type", TransactionType.TRANSFER.value);
                context.startActivity(intent);
                return;
            }
            case 3:
                context.startActivity(new Intent(context, RedbagActivity.class));
                return;
            default:
                context.startActivity(new Intent(context, AssetActivity.class));
                return;
        }
    }
}
