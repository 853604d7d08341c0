/*
 * Action 0 closes the transfer security screen; any other action sets the switch back to on and
 * shows a toast saying it may not be turned off, so this switch cannot be left off.
 */
package listeners;

import androidx.appcompat.widget.SwitchCompat;

import com.zallalio.ui.mine.security.TransferSecSetFragment;
import com.zallalio.wallet.R;

public final class TransferSecSetClickListener implements android.view.View.OnClickListener 
{
   public final TransferSecSetFragment fragment;

   public final int action;

   public TransferSecSetClickListener(TransferSecSetFragment fragment, int action)
   {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(android.view.View v)
   {
      switch (this.action)
      {
         case 0:
            fragment.finish();
            break;
         default:
         {
            TransferSecSetFragment f = this.fragment;
            ((SwitchCompat) f.binding.decodedBitStream).setChecked(true);
            f.showToast(f.getString(R.string.tips_not_allow_close));
         }
      }
   }
}
