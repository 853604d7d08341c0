package listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.ResultParser;

import com.zallalio.base.BasePresenter;
import com.zallalio.bean.OldVerifyInfo;
import com.zallalio.net.AppApi;
import com.zallalio.ui.mine.presenter.PasswordPresenter;
import com.zallalio.ui.mine.security.PasswordFragment;
import com.zallalio.wallet.R;

import java.util.HashMap;

import l6.ResultDispatcher;

public final class PasswordClickListener implements android.view.View.OnClickListener 
{
   public final PasswordFragment fragment;

   public final int action;

   public PasswordClickListener(PasswordFragment fragment, int action)
   {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v)
   {
      // Action 0 closes the screen. 1 and 2 toggle visibility of the password and confirm fields,
      // and any other value submits.
      switch (action)
      {
         case 0:
            fragment.finish();
            break;
         case 1:
         {
            // 144 and 129 are swapped in each branch, the eye icon follows the state, and the
            // cursor is put back at the end of the text.
            PasswordFragment f = this.fragment;
            // 144: visible password, 129: hidden text password
            if (((EditText) f.binding.etPassword).getInputType() == 144)
            {
               ((EditText) f.binding.etPassword).setInputType(129);
               ((ImageView) f.binding.ivPasswordEye).setImageResource(R.drawable.ic_eye_closed);
               ((EditText) f.binding.etPassword).setSelection(((EditText) f.binding.etPassword).length());
            }
            else
            {
               ((EditText) f.binding.etPassword).setInputType(144);
               ((ImageView) f.binding.ivPasswordEye).setImageResource(R.drawable.ic_eye_open);
               ((EditText) f.binding.etPassword).setSelection(((EditText) f.binding.etPassword).length());
            }
         }
         break;
         case 2:
         {
            PasswordFragment f = this.fragment;
            if (((EditText) f.binding.etConfirmPassword).getInputType() == 144)
            {
               ((EditText) f.binding.etConfirmPassword).setInputType(129);
               ((ImageView) f.binding.ivConfirmEye).setImageResource(R.drawable.ic_eye_closed);
               ((EditText) f.binding.etConfirmPassword).setSelection(((EditText) f.binding.etConfirmPassword).length());
            }
            else
            {
               ((EditText) f.binding.etConfirmPassword).setInputType(144);
               ((ImageView) f.binding.ivConfirmEye).setImageResource(R.drawable.ic_eye_open);
               ((EditText) f.binding.etConfirmPassword).setSelection(((EditText) f.binding.etConfirmPassword).length());
            }
         }
         break;
         default:
         {
            PasswordFragment f = this.fragment;
            String pw = ((EditText) f.binding.etPassword).getText().toString();
            // An empty password does nothing: no error is shown and no request is sent.
            if (!TextUtils.isEmpty(pw))
            {
               String confirm = ((EditText) f.binding.etConfirmPassword).getText().toString();
               // On a mismatch the error is made visible (0 is View.VISIBLE) and no request is
               // sent.
               if (!pw.equals(confirm))
               {
                  ((TextView) f.binding.tvPasswordError).setVisibility(0);
                  com.bumptech.glide.d_2.O((TextView) f.binding.tvPasswordError);
               }
               else
               {
                  BasePresenter p = f.presenter;
                  OldVerifyInfo i = f.oldVerifyInfo;

                  PasswordPresenter pp = (PasswordPresenter) p;

                  PasswordFragment f2 = pp.getView();
                  f2.showLoading();

                  HashMap<String, Object> params = new HashMap<>();

                  // The password is sent as its SHA-256 hex digest, not as typed.
                  String hashed = AppUtils.sha256Hex(pw);
                  params.put("password", hashed);

                  // With old verification info, its four fields are added to the request. Without
                  // it, the request carries only the password.
                  if (i != null)
                  {
                     params.put("businessType", i.getBusinessType());
                     params.put("oldAccount", i.getOldAccount());
                     params.put("oldCodeType", i.getOldCodeType());
                     params.put("oldVerifyCode", i.getOldVerifyCode());
                  }

                  // Parameters are serialized to JSON before the call.
                  String s = ResultParser.gson.toJson(params);

                  ResultDispatcher cb = new ResultDispatcher(14, pp);

                  AppApi a = AppApi.instance;
                  a.setPassword(s, cb);
               }
            }
         }
         break;
      }
   }
}
