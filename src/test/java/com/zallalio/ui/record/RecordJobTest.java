package com.zallalio.ui.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.common.widgets.timepicker.DateAndTimePicker;
import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.bean.rsp.Record;
import com.zallalio.wallet.R;

import app.account.FundOperationType;
import app.account.TransactionType2;
import common.AppInfo;
import handlers.RecordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The transaction records list (deposits, swaps) with a filter, and one record's detail. */
public class RecordJobTest extends JobTest {
    static final String ME = "ann@mail.test";

    /** What the app keeps after an e-mail login: the encoded token and the user info. */
    private void logIn() {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken(ME))).commit();
        Zallalio.app().updateUserInfo(new UserInfo());
    }

    private static List<String> shownCurrencies(RecordFragment records) {
        List<String> out = new ArrayList<>();
        List items = records.filterState == null || records.filterState.adapter == null ? null : records.filterState.adapter.items;
        if (items != null) for (Object o : items) if (o instanceof Record.Item) out.add(((Record.Item) o).getCurrencyCode());
        return out;
    }

    /** The Records tab as MainActivity opens it, with the first page loaded. */
    private static RecordFragment openRecords() throws Exception {
        com.zallalio.ui.MainActivity main = Robolectric.buildActivity(com.zallalio.ui.MainActivity.class).setup().get();
        main.onNewIntent(new Intent(main, com.zallalio.ui.MainActivity.class).putExtra("type", "record"));
        RecordFragment records = (RecordFragment) main.pagerAdapter.getFragment(1);
        await(() -> records.filterState != null && records.filterState.getView() != null);
        return records;
    }

    @Test
    public void userFiltersDepositRecordsByCurrencyAndDate() throws Exception {
        logIn();
        server.deposit(ME, "USDT", "100");
        server.deposit(ME, "BTC", "0.5");
        RecordFragment records = openRecords();
        await(() -> shownCurrencies(records).size() == 2);

        records.showFilterPopup(true);
        records.currencyFilter = "BTC";
        records.filterBinding.okButton.performClick();
        await(() -> shownCurrencies(records).size() == 1);
        assertEquals(List.of("BTC"), shownCurrencies(records));

        // an end date picked on the wheels (a year back) leaves nothing
        records.showFilterPopup(true);
        records.filterBinding.dateFilterButton.performClick();
        await(() -> records.datePopup != null && records.datePopup.isShowing());
        View dates = records.datePopup.getContentView();
        dates.findViewById(R.id.cb_end).performClick();
        DateAndTimePicker picker = dates.findViewById(R.id.picker);
        picker.onWheelSelected(picker.yearsWheel, picker.calendar.get(Calendar.YEAR) - 1 - picker.firstYear);
        assertEquals(LocalDate.now().minusYears(1).toString(), ((TextView) dates.findViewById(R.id.cb_end)).getText().toString());
        dates.findViewById(R.id.btn_ok).performClick();
        await(() -> records.filterPopup.isShowing());
        records.filterBinding.okButton.performClick();
        View list = records.filterState.requireView().findViewById(R.id.recyclerView);
        await(() -> list.getVisibility() == View.GONE);
        assertEquals(List.of(), shownCurrencies(records));
    }

    @Test
    public void swapRowShowsBothAmounts() throws Exception {
        logIn();
        server.deposit(ME, "USD", "100");
        swap("USD", "BTC", 2, "100", "0.2");
        RecordFragment records = openRecords();
        records.showFilterPopup(true);
        records.typeFilter = TransactionType2.SWAP;
        records.filterBinding.okButton.performClick();
        View list = records.filterState.requireView().findViewById(R.id.recyclerView);
        await(() -> list.findViewById(R.id.tv_amount2) != null);

        String row = ((TextView) list.findViewById(R.id.tv_amount1)).getText() + " " + ((TextView) list.findViewById(R.id.tv_amount_currency1)).getText()
                + " " + ((TextView) list.findViewById(R.id.tv_amount2)).getText() + " " + ((TextView) list.findViewById(R.id.tv_amount_currency2)).getText();
        assertEquals("+0.001663 BTC -100 USD", row);
    }

    @Test
    public void userOpensOneDepositRecord() throws Exception {
        logIn();
        int id = server.deposit(ME, "USDT", "25");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity.class)
                .putExtra("type", FundOperationType.DEPOSIT.getCode()).putExtra("data", id);
        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, intent).setup().get();
        TextView amount = detail.findViewById(R.id.tv_amount);
        await(() -> amount.getText().length() > 0);

        assertTrue(amount.getText().toString(), amount.getText().toString().contains("25"));
    }
}
