/*
 * Handles the buttons on the transfer result screen. Kind 1 opens MainActivity on the withdrawal
 * records and closes this screen. Kind 0 and any other kind finish the hosting activity.
 */
package com.zallalio.ui.home.transfer;

import android.content.Intent;
import android.view.View;

import com.zallalio.ui.MainActivity;
import app.account.TransactionType2;

public final class ResultClickListener implements View.OnClickListener {
   public final int kind;

   public final TransferResultFragment fragment;

   public ResultClickListener(TransferResultFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
            /* Close */
            fragment.activity.finish();
            break;

         case 1:
            /* To withdrawal records */
            Intent intent = new Intent(fragment.activity, MainActivity.class);
            // MainActivity receives the withdrawal type value under "data" and the string "record"
            // under "type".
            intent.putExtra("data", TransactionType2.WITHDRAWAL.getValue());
            intent.putExtra("type", "record");
            fragment.startActivity(intent);
            // This calls the fragment's own finish() after startActivity, while the other kinds
            // finish the activity directly.
            fragment.finish();
            break;

         default:
            // Close
            fragment.activity.finish();
            break;
      }
   }
}
