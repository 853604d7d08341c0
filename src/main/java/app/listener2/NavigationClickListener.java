/*
 * Click listener that navigates through AppUtils.navigateDefault, choosing the destination by
 * action id: 0 leads from the personal info screen to the first cancellation step, and any other
 * id leads from that step to the second.
 */
package app.listener2;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.util.AppUtils;

import com.zallalio.wallet.R;

public final class NavigationClickListener implements View.OnClickListener {
    public final int actionId;
    public final NavController navController;

    public NavigationClickListener(NavController navController, int i) {
        this.actionId = i;
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                // This branch passes an empty Bundle as the arguments, while the default branch
                // passes null instead.
                Bundle bundle = new Bundle();
                AppUtils.navigateDefault(this.navController, R.id.action_minePersonalInfoFragment_to_cancellation1, bundle);
                return;
            }
            default:
                AppUtils.navigateDefault(this.navController, R.id.action_cancellation1_to_cancellation2, (Bundle) null);
                return;
        }
    }
}
