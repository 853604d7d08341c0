/*
 * Passes the verification method the user picked, together with the action type stored at
 * construction, to the fragment's onVerifyTypeSelected. Action 0 selects email verification and
 * any other value selects two-factor verification.
 */
package listeners;

import app.account.AccountActionType;
import app.account.VerifyMethod;

import com.zallalio.ui.mine.security.AccountSecFragment;

public final class AccountSecAuthClickListener implements android.view.View.OnClickListener 
{
   public final AccountSecFragment fragment;

   public final AccountActionType type;

   public final int action;

   public AccountSecAuthClickListener(AccountSecFragment fragment, AccountActionType type, int action)
   {
      this.action = action;
      this.fragment = fragment;
      this.type = type;
   }

   @Override
   public final void onClick(android.view.View v)
   {
      VerifyMethod m;
      AccountActionType t = this.type;

      switch (this.action)
      {
         case 0:
         {
            m = VerifyMethod.EMAIL;
            this.fragment.onVerifyTypeSelected(m, t);
         }
         break;
         default:
         {
            m = VerifyMethod.FA2;
            this.fragment.onVerifyTypeSelected(m, t);
         }
      }
   }
}
