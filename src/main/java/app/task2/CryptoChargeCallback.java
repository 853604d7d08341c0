package app.task2;

import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.WithdrawalCryptoCfgRsp;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.home.transfer.CryptoWithdrawConfirmPopup;
import com.zallalio.ui.home.transfer.TransferFragment;
import app.util.AmountFormat;

import java.math.BigDecimal;

/**
 * Receives the previewed fee of a crypto withdrawal and opens its confirm sheet. It does not check
 * whether the presenter is destroyed.
 */
public final class CryptoChargeCallback implements AmountCallback {
    public final TransferPresenter presenter;
    public final String amountText;
    public final WithdrawalCryptoCfgRsp config;
    public final Asset asset;
    public final AddressBook addressBook;

    public CryptoChargeCallback(TransferPresenter presenter, String amountText, WithdrawalCryptoCfgRsp config, Asset asset, AddressBook addressBook) {
        this.presenter = presenter;
        this.amountText = amountText;
        this.config = config;
        this.asset = asset;
        this.addressBook = addressBook;
    }

    @Override // app.task2.AmountCallback
    public final void onAmount(BigDecimal fee) {
        // The receiver gets the entered amount less the fee. Fee type 1 is a transfer to a
        // platform user, which the sheet shows as account type 1.
        BigDecimal receiveAmount = AmountFormat.parseDecimal(this.amountText).subtract(fee);
        TransferFragment transferFragment = (TransferFragment) this.presenter.getView();
        transferFragment.closeLoading();
        transferFragment.runOnUiThread(new CryptoWithdrawConfirmPopup(transferFragment, this.asset, this.config.getFeeType(), this.addressBook, this.amountText, fee, receiveAmount));
    }
}
