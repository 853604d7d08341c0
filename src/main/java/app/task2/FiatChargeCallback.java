package app.task2;

import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.WithdrawalFiatCfgRsp;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.home.transfer.FiatWithdrawConfirmPopup;
import com.zallalio.ui.home.transfer.TransferFragment;
import app.util.AmountFormat;

import java.math.BigDecimal;

/**
 * Receives the previewed fee of a fiat withdrawal and opens its confirm sheet with the remark
 * typed at click time. It does not check whether the presenter is destroyed.
 */
public final class FiatChargeCallback implements AmountCallback {
    public final TransferPresenter presenter;
    public final String amountText;
    public final WithdrawalFiatCfgRsp config;
    public final Asset asset;
    public final AddressBook addressBook;
    public final String remark;

    public FiatChargeCallback(TransferPresenter presenter, String amountText, WithdrawalFiatCfgRsp config, Asset asset, AddressBook addressBook, String remark) {
        this.presenter = presenter;
        this.amountText = amountText;
        this.config = config;
        this.asset = asset;
        this.addressBook = addressBook;
        this.remark = remark;
    }

    @Override // app.task2.AmountCallback
    public final void onAmount(BigDecimal fee) {
        // As for crypto: the receiver gets the amount less the fee, and fee type 1 (a platform
        // user) is account type 1 on the sheet.
        BigDecimal receiveAmount = AmountFormat.parseDecimal(this.amountText).subtract(fee);
        TransferFragment transferFragment = (TransferFragment) this.presenter.getView();
        transferFragment.closeLoading();
        transferFragment.runOnUiThread(new FiatWithdrawConfirmPopup(transferFragment, this.asset, this.config.getFeeType(), this.addressBook, this.amountText, fee, receiveAmount, this.remark));
    }
}
