/*
 * Applies an address-book entry picked for the transfer form, or, for any other action code, shows
 * a notice dialog instead. With action 0 the entry is stored on the fragment, and its crypto
 * address, fiat account number or platform account is written into the recipient field. The
 * presenter is then asked to load the matching config, and the confirm button is refreshed. Any
 * other code opens a tips dialog whose confirm listener carries the same entry onward.
 */
package com.zallalio.ui.home.transfer;

import android.text.TextUtils;

import app.account.AssetType;

import com.zallalio.bean.AddressBook;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

public final class AddressSelectTask implements Runnable {
    public final int action;
    public final TransferFragment fragment;
    public final AddressBook addressBook;

    public AddressSelectTask(TransferFragment fragment, AddressBook addressBook,int action) {
        this.action = action;
        this.fragment = fragment;
        this.addressBook = addressBook;
    }


    @Override
    public final void run() {
        switch (action) {
            case 0:
                fragment.addressBook = addressBook;
                // Crypto info is checked first, then fiat. An entry with neither is handled as a
                // platform user, and its platform info is used without a null check, so such an
                // entry must carry it.
                if (addressBook.getCryptoExtInfo() != null) {
                    fragment.binding.tvTo.setText(addressBook.getCryptoExtInfo().getAddress());
                    // The entry's channel replaces the fragment's network, so the crypto config
                    // loaded next is for that channel.
                    fragment.network = addressBook.getCryptoExtInfo().getChannel();
                    fragment.presenter.loadCryptoCfgAfterAssets(fragment.network, fragment.asset,2);
                } else if (addressBook.getFiatExtInfo() != null) {
                    fragment.binding.tvTo.setText(addressBook.getFiatExtInfo().getAccountNo());
                    fragment.presenter.loadFiatCfgWhenReady(fragment.asset,2);
                } else {
                    // An empty remark falls back to the user name, and it is written into the
                    // entry itself.
                    if (TextUtils.isEmpty(addressBook.getPlatformExtInfo().getRemark())) {
                        addressBook.getPlatformExtInfo().setRemark(addressBook.getPlatformExtInfo().getUserName());
                    }
                    fragment.binding.tvTo.setText(addressBook.getPlatformExtInfo().getUserAccount());
                    // A platform entry follows the selected asset: a non-crypto asset loads fiat
                    // config, and a null or crypto asset loads crypto config. These loads pass 1
                    // as the last argument, where address entries pass 2.
                    if(fragment.asset!=null&&fragment.asset.getAssetCode() != AssetType.CRYPTO.getCode()){
                        fragment.presenter.loadFiatCfgWhenReady(fragment.asset,1);
                    }else{
                        fragment.presenter.loadCryptoCfgAfterAssets(fragment.network, fragment.asset,1);
                    }
                }
                // This runs after all three branches, so the button reflects the newly set
                // recipient.
                fragment.updateConfirmButton();
                break;
            default:
                String title = fragment.getString(R.string.title_tips);
                String msg = fragment.getString(R.string.tips_email_change);
                CommonDialog dialog = new CommonDialog(fragment.activity, title, msg, R.string.btn_i_known, true, new ConfirmActionListener(0, fragment,addressBook));
                dialog.show();
                break;
        }
    }
}
