/*
 * Logs one account in with an empty UserInfo after a second account has been given a token. It
 * then fills the add-contact form for a platform user and submits it. The activity must finish
 * with a result intent whose AddressBook holds the account that was entered.
 */
package com.zallalio.ui.home.transfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.UserInfo;

import common.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 18: add a platform user as a transfer recipient, saved to the address book. */
public class AddContractJobTest extends JobTest {

    @Test
    public void userAddsAnotherPlatformUserAsRecipient() throws Exception {
        // bob gets a token before ann logs in; its value is not kept.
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
        // Waits until submitting has made the activity finish.
        await(add::isFinishing);

        // The AddressBook comes back as a Serializable extra of the result intent, and its
        // platform ext info carries the account.
        AddressBook picked = (AddressBook) shadowOf(add).getResultIntent().getSerializableExtra("data");
        assertEquals("bob@mail.test", picked.getPlatformExtInfo().getUserAccount());
    }
}
