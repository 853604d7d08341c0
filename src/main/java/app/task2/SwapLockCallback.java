/*
 * Turns an entered amount into a swap confirmation popup. The constructor captures the balance,
 * the rate, the pair, both assets, a payment address and a lock result. onAmount computes the
 * difference between balance and amount times the rate and formats the rate as plain text. It also
 * reads the lock id from the lock result, closes loading and posts a SwapConfirmPopup with these
 * values.
 */
package app.task2;

import androidx.constraintlayout.motion.widget.i0_2;

import com.zallalio.bean.rsp.Asset;
import com.zallalio.bean.rsp.Result;
import com.zallalio.bean.rsp.SwapLockResp;
import com.zallalio.bean.rsp.SwapPair;
import com.zallalio.ui.home.presenter.TransferPresenter;
import com.zallalio.ui.home.transfer.SwapConfirmPopup;
import com.zallalio.ui.home.transfer.TransferFragment;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class SwapLockCallback implements AmountCallback {
    public final BigDecimal balance;
    public final Asset fromAsset;
    public final String payAddress;
    public final Result lockResult;
    public final i0_2 owner;
    public final BigDecimal rate;
    public final SwapPair swapPair;
    public final Asset toAsset;

    public SwapLockCallback(i0_2 owner, BigDecimal balance, BigDecimal rate, SwapPair swapPair, Asset fromAsset, Asset toAsset, String payAddress, Result lockResult) {
        this.owner = owner;
        this.balance = balance;
        this.rate = rate;
        this.swapPair = swapPair;
        this.fromAsset = fromAsset;
        this.toAsset = toAsset;
        this.payAddress = payAddress;
        this.lockResult = lockResult;
    }

    @Override // app.task2.AmountCallback
    public final void onAmount(BigDecimal amount) {
        // The presenter is obtained by casting the owner's f_2 field.
        TransferPresenter transferPresenter = (TransferPresenter) this.owner.f_2;
        // Example: balance 10, amount 2.5 and rate 1.5 give (10 - 2.5) x 1.5 = 11.25, which is
        // passed as the last amount argument.
        BigDecimal subtract = this.balance.subtract(amount);
        BigDecimal rate = this.rate;
        BigDecimal multiply = subtract.multiply(rate);
        TransferFragment transferFragment = (TransferFragment) transferPresenter.getView();
        int swapType = this.swapPair.getSwapType();
        // A zero rate prints as 0 whatever its scale. Otherwise trailing zeros are stripped, and
        // toPlainString avoids exponent form, so 100.00 prints as 100 and 1.2500 as 1.25.
        String plainRate = (rate.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : rate.stripTrailingZeros()).toPlainString();
        // The lock result's payload must be a SwapLockResp, or the cast throws.
        String lockId = ((SwapLockResp) this.lockResult.getData()).getLockId();
        transferFragment.closeLoading();
        transferFragment.runOnUiThread(new SwapConfirmPopup(transferFragment, this.fromAsset, this.payAddress, this.toAsset, plainRate, amount, multiply, swapType, lockId));
    }
}
