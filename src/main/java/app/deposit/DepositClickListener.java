package app.deposit;

import android.view.View;
import android.widget.TextView;

import app.task.DispatchTask;
import app.task2.CryptoAccountCallback;
import app.util.AppUtils;

import com.zallalio.net.AppApi;
import com.zallalio.ui.home.deposit.DepositCryptoFragment;
import com.zallalio.ui.home.presenter.CryptoDepositPresenter;
import com.zallalio.wallet.R;

/**
 * Buttons of the crypto deposit screen and of its network popup. kind 0 closes the screen, 1
 * copies the deposit address, 2 opens the network popup and any other value closes the popup.
 */
public final class DepositClickListener implements View.OnClickListener {
    public final int kind;
    public final DepositCryptoFragment fragment;

    public DepositClickListener(DepositCryptoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        DepositCryptoFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.finish();
                return;
            case 1:
                AppUtils.copyToClipboard(fragment.activity, ((TextView) fragment.binding.tvAddress).getText().toString());
                fragment.showToast(fragment.getString(R.string.tips_copy_success));
                return;
            case 2: {
                // The networks are fetched once per screen; later opens reuse the kept list.
                CryptoDepositPresenter presenter = (CryptoDepositPresenter) fragment.presenter;
                if (!AppUtils.isListEmpty(presenter.depositList)) {
                    new DispatchTask(26, fragment, presenter.depositList).run();
                    return;
                }
                fragment.showLoading();
                AppApi.instance.getChannelList(fragment.currencyCode, new CryptoAccountCallback(presenter, 0));
                return;
            }
            default:
                fragment.tipsView.dismiss();
                return;
        }
    }
}
