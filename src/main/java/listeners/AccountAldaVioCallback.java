/*
 * Runs the security action the user confirmed in a dialog, chosen by the action code that
 * AccountSecClickListener passes in. Code 0 opens the fragment's password-change popup, code 1
 * opens the verification screen to change the two-factor setting for the user's account, and every
 * other code opens the email-change popup.
 */
package listeners;

import android.os.Bundle;

import app.account.AccountActionType;
import app.account.VerifyMethod;
import app.util.AppUtils;

import com.zallalio.ui.common.AldaVioFragment;
import com.zallalio.ui.mine.security.AccountSecFragment;
import com.zallalio.wallet.R;
import com.zallalio.widgets.ConfirmCallback;

public final class AccountAldaVioCallback implements ConfirmCallback 
{
   public final AccountSecFragment fragment;

   public final int action;

   public AccountAldaVioCallback(AccountSecFragment fragment, int action)
   {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onDismiss()
   {
      int why = this.action;
      switch (why)
      {
         case 0:
         {
            AccountActionType a = AccountActionType.ALTER_PWD;
            this.fragment.showSecurityPopup(a);
         }
         break;
         case 1:
         {
            AccountSecFragment a = this.fragment;
            String account = a.userInfo.getUserAccount();
            VerifyMethod v = VerifyMethod.FA2;
            // The screen is told to verify with the two-factor method before the change, using the
            // current user's account.
            Bundle b = AldaVioFragment.createArgs(account, AccountActionType.ALTER_GOOGLE, v);

            AppUtils.navigateDefault(a.navController, R.id.action_accountSecFragment_to_aldaVioFragment, b);
         }
         break;
         default:
         {
            AccountActionType a = AccountActionType.ALTER_EMAIL;
            this.fragment.showSecurityPopup(a);
         }
      }
   }
}
