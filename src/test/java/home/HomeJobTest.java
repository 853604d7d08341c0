package home;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.bean.rsp.Result;
import com.zallalio.ui.MainActivity;
import com.zallalio.wallet.R;

import common.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 9: the home tab shows the user's total, asset cards and banners, against the local server stand-in. */
public class HomeJobTest extends JobTest {

    @Test
    public void homeShowsTotalAssetCardsAndBanners() throws Exception {
        String token = server.issueToken("ann@mail.test");
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(token)).commit();
        AppApi.instance.getUserInfo(new ResultCallback() {
            public void onResult(Result result) {
                Zallalio.app().updateUserInfo((UserInfo) result.getData());
            }

            public void onError(String err) {
            }
        });
        await(() -> Zallalio.app().getUserInfo() != null);
        server.deposit("ann@mail.test", "USDT", "2");
        server.deposit("ann@mail.test", "BTC", "0.01");
        server.addBanner("b1", "Welcome", "http://127.0.0.1/b1.png", "http://127.0.0.1/b1");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.pagerAdapter.getFragment(0);
        await(() -> home.adapter.getItemCount() > 0);

        // total header, one row of asset cards, one banner
        assertEquals(3, home.adapter.getItemCount());
        TextView total = home.requireView().findViewById(R.id.tv_total);
        assertEquals("$602", total.getText().toString());
    }
}
