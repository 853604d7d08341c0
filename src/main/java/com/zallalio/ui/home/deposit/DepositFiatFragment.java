/*
 * Reuses the fiat account page as a deposit page, titled with the asset's currency, and logs
 * "deposit_pageexp" on every resume.
 */
package com.zallalio.ui.home.deposit;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.EventLog;
import com.zallalio.ui.home.myaccount.FiatAccountFragment;
import com.zallalio.wallet.R;

public class DepositFiatFragment extends FiatAccountFragment {

    @Override
    public final void initView(View view) {
        // The title is set after super.initView, which would otherwise overwrite it with the
        // generic account title.
        super.initView(view);
        ((TextView) binding.header.f_2).setText(getString(R.string.title_fiat_deposit, asset.getCurrencyCode()));
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventLog.event("deposit_pageexp");
    }
}
