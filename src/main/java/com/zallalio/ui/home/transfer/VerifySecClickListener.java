/*
 * Handles the buttons on the verification screen. Kind 0 closes the screen, kind 1 asks the
 * presenter to send a verification code, and any other kind pastes the clipboard text into the
 * code field.
 */
package com.zallalio.ui.home.transfer;

import android.view.View;

import com.common.widgets.VerifyCodeEditText;
import com.zallalio.ui.home.presenter.TransferAldaVioPresenter;
import app.util.AppUtils;

public final class VerifySecClickListener implements View.OnClickListener {
   public final int kind;

   public final TransferAldaVioFragment fragment;

   public VerifySecClickListener(TransferAldaVioFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
            fragment.finish();
            break;

         case 1:
            ((TransferAldaVioPresenter) fragment.presenter).sendVerifyCode();
            break;

         default:
            /* Paste */
            ((VerifyCodeEditText) fragment.binding.fifth).setText(AppUtils.getClipboardText(fragment.requireContext()));
            break;
      }
   }
}
