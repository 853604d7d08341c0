package com.zallalio.ui.home.transfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.UserInfo;
import com.zallalio.wallet.R;

import common.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Add a platform user or a bank payee as a transfer recipient, saved to the address book. */
public class AddContractJobTest extends JobTest {

    @Test
    public void userAddsAnotherPlatformUserAsRecipient() throws Exception {
        server.issueToken("bob@mail.test");
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken("ann@mail.test"))).commit();
        Zallalio.app().updateUserInfo(new UserInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddContractActivity.class)
                .putExtra("data", 0).putExtra("currencyCode", "USDT");
        AddContractActivity add = Robolectric.buildActivity(AddContractActivity.class, intent).setup().get();

        ((RadioButton) add.binding.seventh).setChecked(true);
        ((EditText) ((androidx.appcompat.widget.b0_2) add.binding.sixth).a).setText("bob@mail.test");
        ((EditText) ((androidx.appcompat.widget.b0_2) add.binding.sixth).b).setText("Bob");
        ((Button) add.binding.second).performClick();
        await(add::isFinishing);

        AddressBook picked = (AddressBook) shadowOf(add).getResultIntent().getSerializableExtra("data");
        assertEquals("bob@mail.test", picked.getPlatformExtInfo().getUserAccount());
    }

    /** A bank-verified user adds a bank payee for a USD transfer: the account name is their own, filled in and saved. */
    @Test
    public void bankVerifiedUserAddsABankPayeeWithTheirAccountName() throws Exception {
        String token = verifyBank("ann@mail.test");
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(token)).commit();
        Zallalio.app().updateUserInfo(new UserInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddContractActivity.class)
                .putExtra("data", 1).putExtra("currencyCode", "USD");
        AddContractActivity add = Robolectric.buildActivity(AddContractActivity.class, intent).setup().get();
        View fiat = add.findViewById(R.id.fiat);
        TextView name = fiat.findViewById(R.id.et_account_name);
        await(() -> name.length() > 0);
        assertEquals("ann", name.getText().toString());

        int[] ids = {R.id.et_account_no, R.id.et_bank_name, R.id.et_bank_swift, R.id.et_payee_address, R.id.et_remark};
        String[] values = {"012345678901", "Harbour Bank", "HRBKHKHH", "1 Harbour Road", "rent"};
        for (int i = 0; i < ids.length; i++) ((EditText) fiat.findViewById(ids[i])).setText(values[i]);
        fiat.findViewById(R.id.tv_area).performClick();
        pickCountry(add, "Hong Kong");
        add.findViewById(R.id.btn_ok).performClick();
        await(add::isFinishing);

        JsonObject saved = call(token, "/api/v1/addressBook/addressbook/all", "{}").getAsJsonObject()
                .getAsJsonArray("addressBookDetailResList").get(0).getAsJsonObject().getAsJsonObject("fiatExtInfo");
        assertEquals("ann", saved.get("accountName").getAsString());
    }
}
