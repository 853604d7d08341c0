/*
 * Tests the transaction records tab with a currency filter and the detail page of a single
 * deposit. logIn stores the token and an empty UserInfo in the app without asking the server. The
 * records list is read through the fragment's filter state. Deposits are created on the server
 * before the pages open, so their first load returns them.
 */
package com.zallalio.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;


import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.Record;
import com.zallalio.wallet.R;

import app.account.FundOperationType;
import common.AppInfo;
import handlers.RecordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Jobs 19 and 20: the transaction records list with a filter, and one record's detail. */
public class RecordJobTest extends JobTest {
    static final String ME = "ann@mail.test";

    /** What the app keeps after an e-mail login: the encoded token and the user info. */
    private void logIn() {
        // Only the token is needed for the record requests; the UserInfo is empty and simply
        // stands in for a logged-in state.
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken(ME))).commit();
        Zallalio.app().updateUserInfo(new UserInfo());
    }

    private static List<String> shownCurrencies(RecordFragment records) {
        List<String> out = new ArrayList<>();
        // The filter state and its adapter may not exist yet while loading, so either being null
        // gives an empty result rather than an exception.
        List items = records.filterState == null || records.filterState.adapter == null ? null : records.filterState.adapter.items;
        // Only Record.Item rows are counted; any other kind of row in the adapter is skipped.
        if (items != null) for (Object o : items) if (o instanceof Record.Item) out.add(((Record.Item) o).getCurrencyCode());
        return out;
    }

    @Test
    public void userFiltersDepositRecordsByCurrency() throws Exception {
        logIn();
        server.deposit(ME, "USDT", "100");
        server.deposit(ME, "BTC", "0.5");
        com.zallalio.ui.MainActivity main = Robolectric.buildActivity(com.zallalio.ui.MainActivity.class).setup().get();
        // A "record" type in the new Intent switches the main screen to the records tab, which is
        // page 1 of the pager.
        main.onNewIntent(new Intent(main, com.zallalio.ui.MainActivity.class).putExtra("type", "record"));
        RecordFragment records = (RecordFragment) main.pagerAdapter.getFragment(1);
        // Waits until both deposits, USDT and BTC, are listed.
        await(() -> shownCurrencies(records).size() == 2);

        records.showFilterPopup(true);
        // The filter is set in the field directly instead of through the popup's own controls, and
        // OK then applies it.
        records.currencyFilter = "BTC";
        records.filterBinding.okButton.performClick();
        await(() -> shownCurrencies(records).size() == 1);

        assertEquals(List.of("BTC"), shownCurrencies(records));
    }

    @Test
    public void userOpensOneDepositRecord() throws Exception {
        logIn();
        // The deposit's id returned by the server is the "data" extra that the detail page loads.
        int id = server.deposit(ME, "USDT", "25");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity.class)
                .putExtra("type", FundOperationType.DEPOSIT.getCode()).putExtra("data", id);
        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, intent).setup().get();
        TextView amount = detail.findViewById(R.id.tv_amount);
        await(() -> amount.getText().length() > 0);

        // The shown amount may be formatted, so the test only checks that it contains 25; the text
        // itself is the failure message.
        assertTrue(amount.getText().toString(), amount.getText().toString().contains("25"));
    }
}
