package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zallalio.Zallalio;
import com.zallalio.ui.home.presenter.HomePresenter;
import com.zallalio.ui.home.redbag.BaseRedbagFragment;
import com.zallalio.ui.mine.addressbook.AddressBookFragment;
import com.zallalio.ui.mine.addressbook.BookPlatform1Fragment;

import app.listener2.MineFragment;
import app.ui.addressbook.AddressBookListFragment;
import home.HomeFragment;

/**
 * Receiver of the app's local broadcasts; kind picks the screen it updates, and the target must be
 * that screen.
 */
public final class UpdateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public UpdateReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            // A red packet was created or received: the list loads again.
            case 1:
                ((BaseRedbagFragment) target).loadData();
                return;
            // Prices or the pricing currency changed: the home tab loads again.
            case 2:
                ((HomePresenter) ((HomeFragment) target).presenter).loadData(false);
                return;
            // The currency changed: the currency row shows the new code.
            case 4: {
                MineFragment fragment = (MineFragment) target;
                fragment.binding.rlCurrency.setRightText(Zallalio.app().getUserInfo().getCurrencyCode());
                return;
            }
            // The address book changed: every list page loads again.
            case 5: {
                AddressBookFragment fragment = (AddressBookFragment) target;
                if (fragment.fragments != null) {
                    for (Fragment page : fragment.fragments) {
                        if (page instanceof AddressBookListFragment) {
                            ((AddressBookListFragment) page).reloadData();
                        }
                    }
                }
                return;
            }
            // The platform entry begun here was saved: this first step closes too.
            default:
                ((BookPlatform1Fragment) target).finish();
                return;
        }
    }
}
