/*
 * Switches the transfer screen between swap (mode 0) and transfer (any other mode) when the
 * matching button becomes checked. It then posts TransferUiTask2 with selector 2.
 */
package com.zallalio.ui.home.transfer;

import android.widget.CompoundButton;

import app.account.TransactionType;

public final class TransferModeCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final int mode;

   public final TransferFragment fragment;

   public TransferModeCheckListener(TransferFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      switch (mode) {
         default:
            // Unchecking does nothing, so only the button that became checked changes operateType.
            // The type is set before the task is posted, so the task sees the new value.
            if (isChecked) {
               fragment.operateType = TransactionType.TRANSFER.value;
               fragment.runOnUiThread(new TransferUiTask2(fragment, 2));
            }
            break;

         case 0:
            if (isChecked) {
               fragment.operateType = TransactionType.SWAP.value;
               fragment.runOnUiThread(new TransferUiTask2(fragment, 2));
            }
            break;
      }
   }
}
