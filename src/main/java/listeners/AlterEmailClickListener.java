/*
 * Handles clicks on the change-email screen, and the action code set in the constructor picks the
 * behaviour: 0 closes the fragment, and any other value checks the typed address and, if it
 * passes, asks the server for a verification code. The request holds the email, the EMAIL verify
 * method and the ALTER_EMAIL business type. It is turned into JSON with the shared Gson instance
 * and handed to AppApi with a TaskHandler built from the presenter and the email.
 */
package listeners;

import android.view.View;

import app.account.SecurityOperation;
import app.account.VerifyMethod;
import app.task2.TaskHandler;
import app.util.ResultParser;

import com.zallalio.base.BasePresenter;
import com.zallalio.bean.req.SendVerifyCodeReq;
import com.zallalio.net.AppApi;
import com.zallalio.ui.mine.presenter.EmailPresenter;
import com.zallalio.ui.mine.security.AlterEmailFragment;
import com.zallalio.wallet.R;

import java.util.regex.Pattern;

public final class AlterEmailClickListener implements android.view.View.OnClickListener 
{
   public final AlterEmailFragment fragment;

   public final int action;

   public AlterEmailClickListener(AlterEmailFragment fragment, int action)
   {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(android.view.View v)
   {
      AlterEmailFragment f = this.fragment;

      switch (this.action)
      {
         case 0:
            f.finish();
         break;
         default:
         {
            String email = f.binding.editText.getText().toString();

            if (email == null ? true : !Pattern.matches("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$", email))
            {
               f.binding.textViewTitle.setVisibility(View.VISIBLE);
               f.binding.textViewTitle.setText(f.getString(R.string.tips_input_right_email));
            }
            else
            {
               BasePresenter p = f.presenter;

               EmailPresenter ep = (EmailPresenter) p;
               ep.getClass();

               SendVerifyCodeReq r = new SendVerifyCodeReq();

               r.setAccount(email);

               VerifyMethod m = VerifyMethod.EMAIL;
               r.setVerifyCodeType(m.getValue());

               SecurityOperation o = SecurityOperation.ALTER_EMAIL;
               r.setBusinessType(o.getValue());

               ep.getView().showLoading();

               String s = ResultParser.gson.toJson(r);

               AppApi a = AppApi.instance;

               TaskHandler h = new TaskHandler(ep, email, 24);
               a.sendVerifyCode(s, h);
            }
         }
      }
   }
}
