/*
 * A dismiss callback whose kind picks one of two unrelated actions, and owner and target are cast
 * to the types that action needs. Kind 0 calls changeBookPlatformUser for an address book entry
 * and reports back to the transfer presenter through TransferResultCallback selector 2. Any other
 * kind requests the login screen's location permissions with request code 17 and records that the
 * request was made.
 */
package com.zallalio.ui.home.transfer;

import android.content.SharedPreferences;

import com.zallalio.bean.AddressBook;
import com.zallalio.net.AppApi;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.login.LoginActivity;
import com.zallalio.widgets.DismissCallback;
import app.task2.TransferResultCallback;
import app.util.PreferenceStore;

public final class ConfirmActionListener implements DismissCallback {
   public final int kind;

   public final Object owner;
   public final Object target;

   public ConfirmActionListener(int kind, Object owner, Object target) {
      this.kind = kind;
      this.owner = owner;
      this.target = target;
   }

   @Override
   public void onDismiss() {
      switch (kind) {
         case 0:
         {
            // The casts throw ClassCastException if the constructor got objects that don't match
            // the kind.
            TransferPresenter presenter = (TransferPresenter) ((TransferFragment) owner).presenter;
            AppApi.instance.changeBookPlatformUser(((AddressBook) target).getId(),
                    new TransferResultCallback(presenter, 2));
         }
         break;

         default:
         {
            LoginActivity activity = (LoginActivity) owner;
            activity.requestPermissions(activity.locationPermissions, 17);
            SharedPreferences.Editor editor = ((PreferenceStore) target).editor;
            // The permission request is issued before the flag is written. commit() stores it
            // synchronously, before onDismiss returns.
            editor.putBoolean("is_requested_permission", true);
            editor.commit();
         }
         break;
      }
   }
}
