/*
 * Action 0 closes the two-factor screen; any other action copies the secret key shown on it to the
 * clipboard and shows a success toast.
 */
package listeners;

import android.widget.TextView;

import app.util.AppUtils;

import com.zallalio.ui.mine.security.Google2FAFragment;
import com.zallalio.wallet.R;

public final class Google2FAClickListener implements android.view.View.OnClickListener 
{
   public final Google2FAFragment fragment;

   public final int action;

   public Google2FAClickListener(Google2FAFragment fragment, int action)
   {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(android.view.View v)
   {
      switch (action)
      {
         case 0:
            this.fragment.finish();
            break;
         default:
         {
            Google2FAFragment f = this.fragment;
            String s = ((TextView) f.binding.tvSecretKey).getText().toString();
            AppUtils.copyToClipboard(f.activity, s);
            f.showToast(f.getString(R.string.tips_copy_success));
            break;
         }
      }
   }
}
