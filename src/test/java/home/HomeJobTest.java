package home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.Currency;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.MainActivity;
import com.zallalio.wallet.R;

import common.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.atomic.AtomicReference;

/** The home tab (following the server's prices) and the pricing currency, against the local server stand-in. */
public class HomeJobTest extends JobTest {

    /** Stores the token as the login does and loads the user from the server; returns that user. */
    private UserInfo logIn(String email) throws Exception {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken(email))).commit();
        AtomicReference<UserInfo> user = new AtomicReference<>();
        AppApi.instance.getUserInfo(new ResultCallback() {
            public void onResult(Result result) {
                user.set((UserInfo) result.getData());
            }

            public void onError(String err) {
            }
        });
        await(() -> user.get() != null);
        return user.get();
    }

    @Test
    public void homeShowsTotalAssetCardsAndBannersAndFollowsPrices() throws Exception {
        Zallalio.app().updateUserInfo(logIn("ann@mail.test"));
        server.deposit("ann@mail.test", "USDT", "2");
        server.deposit("ann@mail.test", "BTC", "0.01");
        // a pricing-currency balance of 1,000 or more keeps its value
        server.deposit("ann@mail.test", "USD", "5000");
        server.addBanner("b1", "Welcome", "http://127.0.0.1/b1.png", "http://127.0.0.1/b1");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.pagerAdapter.getFragment(0);
        await(() -> home.adapter.getItemCount() > 0);

        // total header, one row of asset cards, one banner
        assertEquals(3, home.adapter.getItemCount());
        TextView total = home.requireView().findViewById(R.id.tv_total);
        assertEquals("$5,602", total.getText().toString());
        RecyclerView cards = (RecyclerView) ((RecyclerView) home.requireView().findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView;
        assertEquals("≈$5,000", ((TextView) currencyRow(cards, "USD").findViewById(R.id.tv_balance)).getText().toString());

        // the 15 s rate broadcast reloads the tab with the server's new price
        server.setPrice("USDT", "3");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.zallalio.update.rate"));
        await(() -> "$5,606".contentEquals(((TextView) home.requireView().findViewById(R.id.tv_total)).getText()));
        assertEquals("$5,606", ((TextView) home.requireView().findViewById(R.id.tv_total)).getText().toString());
    }

    @Test
    public void pickedPricingCurrencyIsSavedOnTheServer() throws Exception {
        Zallalio.app().updateUserInfo(logIn("ann@mail.test"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.updatePriceCurrency();
        await(() -> activity.currencyPopup != null);
        RecyclerView list = activity.currencyPopup.content.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        int eur = 0;
        while (!"EUR".equals(((Currency) activity.mPresenter.currencyList.get(eur)).getCode())) {
            eur++;
        }
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(eur));
        adapter.bindViewHolder(row, eur);
        row.itemView.performClick();
        await(() -> "EUR".equals(Zallalio.app().getUserInfo().getCurrencyCode()));

        assertEquals("EUR", Zallalio.app().getUserInfo().getCurrencyCode());
        assertEquals("EUR", logIn("ann@mail.test").getCurrencyCode());
    }
}
