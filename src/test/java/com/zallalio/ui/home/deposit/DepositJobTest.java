package com.zallalio.ui.home.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.ui.MainActivity;
import com.zallalio.ui.home.CurrencySelectFragment;
import com.zallalio.wallet.R;

import com.zallalio.widgets.ItemDepositView;

import common.AppInfo;
import home.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Deposit crypto (address of the chosen chain) and fiat (the global account), against the local server stand-in. */
public class DepositJobTest extends JobTest {

    private void logIn() {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken("ann@mail.test"))).commit();
    }

    /** From the home tab's Deposit button, picks currency in the deposit currency picker; returns the deposit screen. */
    private DepositActivity open(String currency) throws Exception {
        logIn();
        Zallalio.app().updateUserInfo(new UserInfo());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.pagerAdapter.getFragment(0);
        await(() -> home.adapter.getItemCount() > 0);
        home.requireView().findViewById(R.id.btn_deposit).performClick();
        DepositActivity activity = Robolectric.buildActivity(DepositActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rows = ((Fragment) page(activity)).requireView().findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0);
        currencyRow(rows, currency).performClick();
        await(() -> !(page(activity) instanceof CurrencySelectFragment));
        return activity;
    }

    private static Object page(DepositActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void cryptoDepositShowsTheAddressOfThePickedChain() throws Exception {
        DepositCryptoFragment page = (DepositCryptoFragment) page(open("USDT"));
        TextView address = (TextView) page.binding.tvAddress;
        await(() -> address.getText().length() > 0);
        String erc20 = address.getText().toString();
        assertEquals("ERC20", ((TextView) page.binding.tvChannel).getText().toString());

        ((TextView) page.binding.tvChannel).performClick();
        await(() -> page.tipsView != null);
        RecyclerView chains = page.tipsView.content.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = chains.getAdapter();
        assertEquals(2, adapter.getItemCount());
        RecyclerView.ViewHolder trc20 = adapter.createViewHolder(chains, adapter.getItemViewType(1));
        adapter.bindViewHolder(trc20, 1);
        trc20.itemView.findViewById(R.id.layout).performClick();
        await(() -> "TRC20".equals(((TextView) page.binding.tvChannel).getText().toString()) && !address.getText().toString().equals(erc20));

        assertFalse(address.getText().toString().isEmpty());
        assertNotEquals(erc20, address.getText().toString());
    }

    @Test
    public void fiatDepositShowsTheGlobalAccount() throws Exception {
        // The global account opens once KYC level 1 passes, before any bank check.
        logIn();
        passKyc();
        DepositFiatFragment page = (DepositFiatFragment) page(open("HKD"));
        ItemDepositView accountNo = (ItemDepositView) page.binding.tvAccountNo;
        await(() -> !android.text.TextUtils.isEmpty(accountNo.getContent()));
        assertEquals("Sample Bank Ltd", ((ItemDepositView) page.binding.tvBankName).getContent());
    }
}
