/*
 * Reacts to text edits on the password screen, and the action code picks the behaviour: 0 only
 * refreshes the buttons through PasswordFragment.updateButtonsState. Any other value also hides
 * the mismatch error first, so the error clears as soon as the watched field is edited again.
 */
package listeners;

import android.view.View;
import android.widget.TextView;

import app.locale.TextWatcherAdapter;

import com.zallalio.ui.mine.security.PasswordFragment;

public final class PasswordTextWatcher extends TextWatcherAdapter 
{
   public final PasswordFragment fragment;

   public final int action;

   public PasswordTextWatcher(PasswordFragment fragment, int action)
   {
      super();
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onTextChanged(CharSequence s, int start, int before, int count)
   {
      switch (action)
      {
         case 0:
            PasswordFragment.updateButtonsState(this.fragment);
            break;
         default:
         {
            PasswordFragment f = this.fragment;
            ((TextView) f.binding.tvRepwdErr).setVisibility(View.GONE);
            PasswordFragment.updateButtonsState(f);
         }
      }
   }
}
