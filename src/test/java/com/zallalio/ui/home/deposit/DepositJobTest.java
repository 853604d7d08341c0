package com.zallalio.ui.home.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;

import common.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 13: deposit crypto, showing the address of the chosen chain, against the local server stand-in. */
public class DepositJobTest extends JobTest {

    private DepositActivity open(String assetType, String currency) {
        String token = server.issueToken("ann@mail.test");
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(token)).commit();
        Asset asset = new Asset();
        asset.setAssetType(assetType);
        asset.setCurrencyCode(currency);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DepositActivity.class).putExtra("data", asset);
        return Robolectric.buildActivity(DepositActivity.class, intent).setup().get();
    }

    private static Object page(DepositActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void cryptoDepositShowsTheAddressOfThePickedChain() throws Exception {
        DepositCryptoFragment page = (DepositCryptoFragment) page(open("0", "USDT"));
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
}
