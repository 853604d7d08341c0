/*
 * Handles clicks on the set-password screen, and the action code set in the constructor picks the
 * behaviour: 0 closes the fragment, 1 and 2 toggle whether the new and confirm password fields are
 * shown, and any other value submits. A submit needs a non-empty new password equal to the
 * confirmation, and a mismatch shows the error text instead. If they match, a parameter map is
 * turned into JSON with the shared Gson instance and passed to AppApi.setPassword, with a
 * ResultDispatcher bound to the presenter to take the reply.
 */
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
      switch (action)
      {
         case 0:
            fragment.finish();
            break;
         case 1:
         {
            // Input type 144 counts as shown, and any other type, including the starting one,
            // switches to 144, so the first click reveals the text. Each branch also swaps the eye
            // icon and puts the cursor back at the end, since changing the input type can move it.
            PasswordFragment f = this.fragment;
            // 144: visible password, 129: hidden text password
            if (((EditText) f.binding.etNewPwd).getInputType() == 144)
            {
               ((EditText) f.binding.etNewPwd).setInputType(129);
               ((ImageView) f.binding.imgNewEye).setImageResource(R.drawable.ic_eye_closed);
               ((EditText) f.binding.etNewPwd).setSelection(((EditText) f.binding.etNewPwd).length());
            }
            else
            {
               ((EditText) f.binding.etNewPwd).setInputType(144);
               ((ImageView) f.binding.imgNewEye).setImageResource(R.drawable.ic_eye_open);
               ((EditText) f.binding.etNewPwd).setSelection(((EditText) f.binding.etNewPwd).length());
            }
         }
         break;
         case 2:
         {
            PasswordFragment f = this.fragment;
            // This is the same toggle as action 1, applied to the confirmation field and its eye
            // icon.
            if (((EditText) f.binding.etConfirmPwd).getInputType() == 144)
            {
               ((EditText) f.binding.etConfirmPwd).setInputType(129);
               ((ImageView) f.binding.imgConfirmEye).setImageResource(R.drawable.ic_eye_closed);
               ((EditText) f.binding.etConfirmPwd).setSelection(((EditText) f.binding.etConfirmPwd).length());
            }
            else
            {
               ((EditText) f.binding.etConfirmPwd).setInputType(144);
               ((ImageView) f.binding.imgConfirmEye).setImageResource(R.drawable.ic_eye_open);
               ((EditText) f.binding.etConfirmPwd).setSelection(((EditText) f.binding.etConfirmPwd).length());
            }
         }
         break;
         default:
         {
            PasswordFragment f = this.fragment;
            String pw = ((EditText) f.binding.etNewPwd).getText().toString();
            // An empty new password makes the click do nothing, and no error is shown.
            if (!TextUtils.isEmpty(pw))
            {
               String confirm = ((EditText) f.binding.etConfirmPwd).getText().toString();
               // The comparison is exact, so "abc" and "abc " count as a mismatch.
               if (!pw.equals(confirm))
               {
                  ((TextView) f.binding.tvRepwdErr).setVisibility(View.VISIBLE);
                  com.bumptech.glide.d_2.shake((TextView) f.binding.tvRepwdErr);
               }
               else
               {
                  BasePresenter p = f.presenter;
                  OldVerifyInfo i = f.oldVerifyInfo;

                  PasswordPresenter pp = (PasswordPresenter) p;

                  PasswordFragment f2 = pp.getView();
                  f2.showLoading();

                  HashMap<String, Object> params = new HashMap<>();

                  // Only the value from sha256Hex goes under "password", and the typed text itself
                  // is not put in the map.
                  String hashed = AppUtils.sha256Hex(pw);
                  params.put("password", hashed);

                  // Without oldVerifyInfo the request carries only the password, and with it the
                  // four fields from the earlier verification are added.
                  if (i != null)
                  {
                     params.put("businessType", i.getBusinessType());
                     params.put("oldAccount", i.getOldAccount());
                     params.put("oldCodeType", i.getOldCodeType());
                     params.put("oldVerifyCode", i.getOldVerifyCode());
                  }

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
