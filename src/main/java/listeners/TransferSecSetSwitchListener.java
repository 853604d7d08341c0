/*
 * Resets the tapped switch to the state given at construction. When that state is on, a toast says
 * it may not be turned off; otherwise the two-factor screen opens through the given navigation
 * controller with bind_type 2, where AccountSecClickListener passes 0.
 */
package listeners;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import app.util.AppUtils;

import com.zallalio.ui.mine.security.TransferSecSetFragment;
import com.zallalio.wallet.R;

public final class TransferSecSetSwitchListener implements android.view.View.OnClickListener 
{
   public final TransferSecSetFragment fragment;

   public final boolean bindType;

   public final androidx.navigation.NavController navController;

   public TransferSecSetSwitchListener(TransferSecSetFragment fragment, boolean bind, androidx.navigation.NavController controller)
   {
      this.fragment = fragment;
      this.bindType = bind;
      this.navController = controller;
   }

   @Override
   public final void onClick(android.view.View v)
   {
      TransferSecSetFragment f = this.fragment;
      SwitchCompat s = (SwitchCompat) f.binding.result;
      boolean b = this.bindType;
      s.setChecked(b);
      if (b)
      {
         f.showToast(f.getString(R.string.tips_not_allow_close));
      }
      else
      {
         Bundle b2 = new Bundle();
         b2.putInt("bind_type", 2);

         AppUtils.navigateDefault(this.navController, R.id.action_withdrawalSetFragment_to_google2FAFragment, b2);
      }
   }
}
