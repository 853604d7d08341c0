/*
 * Handles the confirm tap for a fiat withdrawal: it logs the click first and then closes the
 * fragment's dialogs. It builds either a platform-user request or an outside-account request from
 * the address book entry and stores it in a Bundle under "data". With Google 2FA bound, it
 * navigates to the next transfer screen carrying that bundle. Without 2FA, it posts a
 * TransferUiTask2 on the UI thread instead.
 */
package com.zallalio.ui.home.transfer;

import android.os.Bundle;
import android.view.View;

import com.zallalio.Zallalio;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.req.WithdrawalFiat2OutsideReq;
import com.zallalio.bean.req.WithdrawalFiat2PlatformReq;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;
import app.util.AppUtils;

import java.math.BigDecimal;

/*
 * Fiat withdrawal: confirms a transfer to a platform user or to an outside account.
 */
public final class FiatWithdrawConfirmListener implements View.OnClickListener {
   public final Asset asset;
   public final int userType;
   public final AddressBook addressBook;
   public final String number;
   public final BigDecimal procedureFee;
   /**
    * Sent only on the outside-account request; the platform request takes its remark from the
    * address book's platform info instead.
    */
   public final String remark;

   public final TransferFragment fragment;

   public FiatWithdrawConfirmListener(TransferFragment fragment, Asset asset, int userType, AddressBook addressBook, String number, BigDecimal procedureFee, String remark) {
      this.fragment = fragment;
      this.asset = asset;
      this.userType = userType;
      this.addressBook = addressBook;
      this.number = number;
      this.procedureFee = procedureFee;
      this.remark = remark;
   }

   @Override
   public final void onClick(View v) {
      com.bumptech.glide.EventLog.event("otherswithdrawconfirm_confirm_click",
              "货币类型：" + fragment.getCurrencyCodeOrEmpty(asset) + "，转账对象类型：" + ((userType == 1) ? "站内用户" : "站外用户"));

      fragment.dismissDialogs();

      Bundle bundle = new Bundle();
      BigDecimal fee = procedureFee;
      // A userType of 1 selects a platform user; every other value is treated as an outside
      // account.
      if (userType == 1) {
         WithdrawalFiat2PlatformReq req = new WithdrawalFiat2PlatformReq();
         // The entry must carry platform info here, or the click throws.
         req.setUserId(addressBook.getPlatformExtInfo().getUserId());
         req.setRemark(addressBook.getPlatformExtInfo().getRemark());
         // The currency is read from the fragment's current asset; the asset field is only used
         // for logging.
         req.setCurrencyCode(fragment.asset.getCurrencyCode());
         req.setNumber(number);
         // A fee of 0.000 becomes "0"; 3.10 becomes "3.1"; 10.0 becomes "10", because
         // toPlainString avoids exponent form.
         req.setProcedureFee((fee.signum() == 0 ? BigDecimal.ZERO : fee.stripTrailingZeros()).toPlainString());
         bundle.putSerializable("data", req);
      } else {
         WithdrawalFiat2OutsideReq req = new WithdrawalFiat2OutsideReq();
         req.setCurrencyCode(fragment.asset.getCurrencyCode());
         req.setNumber(number);
         req.setRemark(remark);
         req.setProcedureFee((fee.signum() == 0 ? BigDecimal.ZERO : fee.stripTrailingZeros()).toPlainString());
         // With no fiat info, all the payee and bank fields stay unset, while the currency,
         // amount, remark and fee are still sent.
         if (addressBook.getFiatExtInfo() != null) {
            req.setAccountNo(addressBook.getFiatExtInfo().getAccountNo());
            req.setAreaCode(addressBook.getFiatExtInfo().getAreaCode());
            req.setAccountName(addressBook.getFiatExtInfo().getAccountName());
            req.setBankName(addressBook.getFiatExtInfo().getBankName());
            req.setSwift(addressBook.getFiatExtInfo().getSwift());
            req.setPayeeAddress(addressBook.getFiatExtInfo().getPayeeAddress());
         }
         bundle.putSerializable("data", req);
      }
      androidx.navigation.NavController navController = fragment.navController;
      // In the non-2FA path, the request built above is discarded.
      if (Zallalio.app().getUserInfo().isBindGoogle2fa()) {
         AppUtils.navigateDefault(navController, R.id.action_transferFragment_to_transferAldaVioFragment, bundle);
      } else {
         fragment.runOnUiThread(new TransferUiTask2(fragment, 3));
      }
   }
}
