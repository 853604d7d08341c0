/*
 * Serves as a single click handler for several unrelated buttons, picking the behaviour by kind
 * and reading three untyped slots whose meaning changes with it. Depending on kind, it posts a fee
 * result task on the transfer screen, submits or cancels a user-name edit, shows a tips dialog,
 * opens the KYC screen through an activity-result launcher, or shows the app-version dialog.
 * Callers must pair each kind with slot objects of the matching types.
 */
package com.zallalio.ui.home.transfer;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.zallalio.base.BaseFragment;
import com.zallalio.bean.rsp.AppVersionRsp;
import com.zallalio.net.AppApi;
import com.zallalio.ui.mine.AboutUsFragment;
import com.zallalio.ui.mine.MinePersonalInfoFragment;
import com.zallalio.ui.mine.personal.KycVerifyActivity;
import com.zallalio.ui.mine.presenter.MinePersonalInfoPresenter;
import com.zallalio.widgets.BottomDialog;
import com.zallalio.widgets.CommonDialog;
import app.adapter.DispatchCallback;
import app.home.handlers.TipsDialogRunnable;
import app.listener2.ContextActionListener;
import app.popup.BitStreamDecoder;
import app.task2.TaskHandler;
import app.util.JsonEncoder;

import java.math.BigDecimal;
import java.util.HashMap;

public final class MultiActionClickListener implements View.OnClickListener {
   /**
    * Selects the branch: 0 through 3 are handled explicitly, and any other value falls to the
    * version dialog.
    */
   public final int kind;

   /**
    * Each slot is cast to a different type for each kind, so passing the wrong types for a kind
    * fails with a ClassCastException only when the click happens.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   public MultiActionClickListener(Object first, Object second, Object third, int kind) {
      this.kind = kind;

      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
         {
            BaseFragment fragment = ((TransferFragment) first);
            String num = (String) second;
            BigDecimal fee = ((BigDecimal) third);
            // Forwards the amount and fee unchanged to a ResultUiTask, together with the code 3,
            // and runs it on the fragment's UI thread.
            fragment.runOnUiThread(new androidx.emoji2.text.ResultUiTask(fragment, num, fee, 3));
         }
         break;

         case 1:
            /* dismiss, or submit the entered user name */
         {
            CommonDialog dialog = (CommonDialog) first;
            DispatchCallback callback = (DispatchCallback) second;
            // A null callback turns the button into a plain close action.
            if (callback == null) {
               dialog.dismiss();
            } else {
               BitStreamDecoder temp = (BitStreamDecoder) third;
               // The EditText is held in the decoder's decodedBitStream field and is read at click
               // time, so the text is the latest the user typed.
               String name = ((EditText) temp.decodedBitStream).getText().toString();
               // An empty name keeps the dialog open and sends nothing.
               if (!TextUtils.isEmpty(name)) {
                  MinePersonalInfoPresenter presenter = (MinePersonalInfoPresenter) ((MinePersonalInfoFragment) callback.target).presenter;
                  ((BaseFragment) presenter.getView()).showLoading();
                  HashMap<String, Object> map = new HashMap<>();
                  map.put("username", name);
                  // The body is a one-key JSON object under "username"; TaskHandler receives the
                  // presenter and the name so the reply can be applied to that screen.
                  AppApi.instance.setUserName(JsonEncoder.INSTANCE.encode(map), new TaskHandler(presenter, name, 26));
                  dialog.dismiss();
               }
            }
         }
         break;

         case 2:
         {
            Activity activity = (Activity) first;
            View tips = (View) second;
            // The tips dialog is queued on the UI thread before the bottom sheet is dismissed.
            activity.runOnUiThread(new TipsDialogRunnable(activity, tips, 0));
            ((BottomDialog) third).dismiss();
         }
         break;

         case 3:   // to kyc
         {
            ((BottomDialog) first).dismiss();
            Activity activity = (Activity) second;
            Intent intent = new Intent(activity, KycVerifyActivity.class);
            ((androidx.activity.result.ActivityResultLauncher) third).launch(intent);
         }
         break;

         default:
            /* shows the version dialog */
         {
            AboutUsFragment fragment = ((AboutUsFragment) first);
            String clickTips = (String) second;
            AppVersionRsp versionRsp = (AppVersionRsp) third;
            FragmentActivity activity = fragment.activity;
            String ver = versionRsp.getVersion();
            ContextActionListener action = new ContextActionListener(activity, 1);
            // The version string travels in the callback with the code 18, while the dialog text
            // is clickTips.
            DispatchCallback callback = new DispatchCallback(18, ver);
            CommonDialog dialog = new CommonDialog(activity, clickTips, action, callback);
            dialog.show();
         }
      }
   }
}
