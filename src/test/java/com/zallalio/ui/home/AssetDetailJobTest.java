/*
 * Issues a token for one account on the local server, stores it encoded under "token" in the app's
 * preferences and deposits 1.5 ETH. It then opens the asset detail screen and waits until the
 * balance view shows the server's figure.
 */
package com.zallalio.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;

import common.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 12: one asset's balance, against the local server stand-in. */
public class AssetDetailJobTest extends JobTest {

    @Test
    public void assetDetailShowsTheBalanceHeldOnTheServer() throws Exception {
        String token = server.issueToken("ann@mail.test");
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(token)).commit();
        server.deposit("ann@mail.test", "ETH", "1.5");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssetDetailActivity.class).putExtra("data", new Asset(0, "ETH"));
        AssetDetailActivity activity = Robolectric.buildActivity(AssetDetailActivity.class, intent).setup().get();
        TextView balance = activity.findViewById(R.id.tv_asset);
        // The text stays empty until the balance reply arrives, so any non-empty text marks it.
        await(() -> balance.getText().length() > 0);

        // The amount must appear exactly as deposited, without extra decimal places.
        assertEquals("1.5", balance.getText().toString());
    }
}
