/*
 * Handles the taps on the account security screen, one listener per control, told apart by the
 * action code. Codes 1, 3 and 4 either open a setup screen when nothing is configured yet or ask
 * for confirmation first, and the confirmation's callback code decides in AccountAldaVioCallback
 * which change then starts. Code 0 closes the screen, code 2 opens the withdrawal settings and any
 * other code dismisses the popup.
 */
package listeners;

import android.os.Bundle;

import app.util.AppUtils;

import com.zallalio.ui.mine.security.AccountSecFragment;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

public final class AccountSecClickListener implements android.view.View.OnClickListener 
{
   public final AccountSecFragment fragment;

   public final int action;

   public AccountSecClickListener(AccountSecFragment fragment, int action)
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
         case 1:
         {
            AccountSecFragment f = this.fragment;
            String msg = f.getString(R.string.tips_alter_account_email);
            // Callback action 2 falls to the email branch of AccountAldaVioCallback.
            CommonDialog d = new CommonDialog(f.activity, msg, new AccountAldaVioCallback(f, 2));
            d.show();
         }
         break;
         case 2:
         {
            AccountSecFragment a = this.fragment;
            AppUtils.navigateDefault(a.navController, R.id.action_accountSecFragment_to_withdrawalSetFragment, null);
         }
         break;
         case 3:
         {
            AccountSecFragment f = this.fragment;
            // Without two-factor bound, the add screen opens directly with bind_type 0; once
            // bound, the user must confirm, and callback code 1 leads on to the verification
            // screen.
            if (!f.userInfo.isBindGoogle2fa())
            {
               Bundle b = new Bundle();
               b.putInt("bind_type", 0);

               AppUtils.navigateDefault(f.navController, R.id.action_accountSecFragment_to_add2FAFragment, b);
            }
            else
            {
               String msg = f.getString(R.string.tips_close_google2fa);
               CommonDialog d = new CommonDialog(f.activity, msg, new AccountAldaVioCallback(f, 1));
               d.show();
            }
         }
         break;
         case 4:
         {
            AccountSecFragment f = this.fragment;
            // With no password yet, the add screen opens marked as new; otherwise, after
            // confirmation, callback code 0 opens the password-change popup.
            if (!f.userInfo.isPassword())
            {
               Bundle b = new Bundle();
               b.putBoolean("is_new", true);

               AppUtils.navigateDefault(f.navController, R.id.action_accountSecFragment_to_addPwdFragment, b);
            }
            else
            {
               String msg = f.getString(R.string.tips_alter_account_pwd);
               CommonDialog d = new CommonDialog(f.activity, msg, new AccountAldaVioCallback(f, 0));
               d.show();
            }
         }
         break;
         default:
            this.fragment.popup.dismiss();
      }
   }
}
