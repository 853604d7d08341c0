/*
 * Handles the confirm tap for a crypto withdrawal: it closes the fragment's dialogs, logs the
 * click, then packs either a platform-user request or an on-chain request into a Bundle under the
 * key "data". When the signed-in user has Google 2FA bound, it navigates to the next transfer
 * screen with that bundle. Otherwise it posts a TransferUiTask2 on the UI thread and the bundle is
 * not used. All inputs are fixed at construction.
 */
package com.zallalio.ui.home.transfer;

import android.os.Bundle;
import android.view.View;

import com.zallalio.Zallalio;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.req.WithdrawalCrypto2ChainReq;
import com.zallalio.bean.req.WithdrawalCrypto2PlatformReq;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;
import app.util.AppUtils;

import java.math.BigDecimal;

/*
 * Crypto withdrawal: confirms a transfer to a platform user or to an on-chain address.
 */
public final class CryptoWithdrawConfirmListener implements View.OnClickListener {
   public final Asset asset;
   /**
    * Picks the request type in onClick: 1 means a user on the platform, and any other value means
    * an outside address.
    */
   public final int userType;
   public final AddressBook addressBook;
   public final String number;
   public final BigDecimal procedureFee;

   public final TransferFragment fragment;

   public CryptoWithdrawConfirmListener(TransferFragment fragment, Asset asset, int userType, AddressBook addressBook, String number, BigDecimal procedureFee) {
      this.fragment = fragment;
      this.asset = asset;
      this.userType = userType;
      this.addressBook = addressBook;
      this.number = number;
      this.procedureFee = procedureFee;
   }

   @Override
   public final void onClick(View v) {
      // Dialogs are closed before the log and the request building, so a failure further down
      // still leaves them dismissed.
      fragment.dismissDialogs();
      com.bumptech.glide.EventLog.event("otherswithdrawconfirm_confirm_click", "货币类型：" + TransferFragment.getCurrencyCodeOrEmpty(asset) +
              "，转账对象类型：" + ((userType == 1) ? "站内用户" : "站外用户"));
      Bundle bundle = new Bundle();
      BigDecimal fee = procedureFee;
      if (userType == 1) {
         WithdrawalCrypto2PlatformReq req = new WithdrawalCrypto2PlatformReq();
         // This branch needs the address book entry to carry platform info; if it is null, the
         // click throws here.
         req.setUserId(addressBook.getPlatformExtInfo().getUserId());
         req.setRemark(addressBook.getPlatformExtInfo().getRemark());
         // The currency comes from the fragment's current asset, not from the asset field, which
         // only feeds the log line.
         req.setCurrencyCode(fragment.asset.getCurrencyCode());
         req.setNumber(number);
         // A zero fee is sent as "0"; otherwise trailing zeros are dropped, so 2.500 gives "2.5"
         // and 10.0 gives "10" rather than "1E+1".
         req.setProcedureFee((fee.signum() == 0 ? BigDecimal.ZERO : fee.stripTrailingZeros()).toPlainString());
         bundle.putSerializable("data", req);
      } else {
         WithdrawalCrypto2ChainReq req = new WithdrawalCrypto2ChainReq();
         req.setChannel(fragment.network);
         // Without crypto info, the request goes out with the channel, currency, amount and fee
         // but no address or remark.
         if (addressBook.getCryptoExtInfo() != null) {
            req.setAddress(addressBook.getCryptoExtInfo().getAddress());
            req.setRemark(addressBook.getCryptoExtInfo().getRemark());
         }
         req.setCurrencyCode(fragment.asset.getCurrencyCode());
         req.setNumber(number);
         req.setProcedureFee((fee.signum() == 0 ? BigDecimal.ZERO : fee.stripTrailingZeros()).toPlainString());
         bundle.putSerializable("data", req);
      }
      androidx.navigation.NavController navController = fragment.navController;
      if (Zallalio.app().getUserInfo().isBindGoogle2fa()) {
         AppUtils.navigateDefault(navController, R.id.action_transferFragment_to_transferAldaVioFragment, bundle);
      } else {
         fragment.runOnUiThread(new TransferUiTask2(fragment, 3));
      }
   }
}
