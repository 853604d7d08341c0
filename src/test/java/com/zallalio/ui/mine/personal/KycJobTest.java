package com.zallalio.ui.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.listener2.MineFragment;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.UserInfo;
import com.zallalio.ui.CountryActivity;
import com.zallalio.ui.common.AldaVioFragment;
import com.zallalio.wallet.R;

import common.AppInfo;
import country.Country;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The identity (KYC) level, its limits, and the verifications that raise it, from the Mine tab. */
public class KycJobTest extends JobTest {

    /** Stores the token and the user as the app does after login. */
    private void logIn(String email) {
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken(email))).commit();
        UserInfo me = new UserInfo();
        me.setUserAccount(email);
        Zallalio.app().updateUserInfo(me);
    }

    /** The Mine tab's identity row, once the tab knows the user's level, opens the level page. */
    private IDInterestsActivity levelPage() throws Exception {
        MineFragment mine = mineTab();
        await(() -> mine.kycState != null);
        mine.requireView().findViewById(R.id.rl_id_interests).performClick();
        Intent open = shadowOf(mine.requireActivity()).getNextStartedActivity();
        IDInterestsActivity levels = Robolectric.buildActivity(IDInterestsActivity.class, open).setup().get();
        await(() -> levels.quotaConfList != null);
        return levels;
    }

    /** The level card on page i of the level page, once shown. */
    private static View card(IDInterestsActivity levels, int i) throws Exception {
        ((ViewPager2) levels.findViewById(R.id.view_pager)).setCurrentItem(i, false);
        Fragment card = (Fragment) levels.fragments.get(i);
        await(() -> card.getView() != null);
        return card.requireView();
    }

    /** A new user sees the three levels with the server's limits, level 0 as current, and the verify button. */
    @Test
    public void newUserSeesTheThreeLevelsAndCanStartVerification() throws Exception {
        logIn("kim@mail.test");
        IDInterestsActivity levels = levelPage();
        String[] limits = {"1,000 USD", "50,000 USD", "100,000 USD"};
        for (int i = 2; i >= 0; i--) {
            assertEquals(limits[i], ((TextView) card(levels, i).findViewById(R.id.tv_crypto_send_limit)).getText().toString());
        }
        // the global account opens at level 1 with a fiat limit that level 2 raises
        assertEquals("10,000 USD", ((TextView) card(levels, 1).findViewById(R.id.tv_fiat_send_limit)).getText().toString());
        assertEquals("100,000 USD", ((TextView) card(levels, 2).findViewById(R.id.tv_fiat_send_limit)).getText().toString());

        View current = card(levels, 0);
        assertEquals(View.VISIBLE, current.findViewById(R.id.tv_current_level).getVisibility());
        TextView verify = current.findViewById(R.id.btn);
        assertEquals(levels.getString(R.string.btn_kyc_verify), verify.getText().toString());
        verify.performClick();
        assertEquals(KycVerifyActivity.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
    }

    /** Level 1 by a document and the face check, in its own screen; the server's verdict is shown. */
    @Test
    public void userPassesDocumentAndFaceCheck() throws Exception {
        logIn("sam@mail.test");
        IDInterestsActivity levels = levelPage();
        card(levels, 0).findViewById(R.id.btn).performClick();
        ActivityController<KycVerifyActivity> kyc = Robolectric.buildActivity(KycVerifyActivity.class, shadowOf(levels).getNextStartedActivity()).setup();
        checkDocumentAndFace(kyc);

        View result = shownPage(kyc.get()).requireView();
        assertEquals(kyc.get().getString(R.string.lab_id_verify_succ), ((TextView) result.findViewById(R.id.tv_state)).getText().toString());
    }

    /** After a passed level 1, the level-2 card leads through the security check, the phone and the residence to level 2. */
    @Test
    public void userWithLevelOneGivesPhoneAndResidenceForLevelTwo() throws Exception {
        logIn("ada@mail.test");
        passKyc();
        IDInterestsActivity levels = levelPage();
        card(levels, 2).findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_email).performClick();
        BankVerifyActivity bank = Robolectric.buildActivity(BankVerifyActivity.class, shadowOf(levels).getNextStartedActivity()).setup().get();
        // the code is typed once the page shows where it was sent, as a user reads it there
        await(() -> shownPage(bank) instanceof AldaVioFragment && server.lastCode("ada@mail.test") != null
                && ((TextView) shownPage(bank).requireView().findViewById(R.id.tv_tips)).getText().toString().contains("***"));
        ((EditText) shownPage(bank).requireView().findViewById(R.id.et_verify_code)).setText(server.lastCode("ada@mail.test"));
        await(() -> shownPage(bank) instanceof BankVerifyStep1Fragment);

        // step 1: the area code from the picker, the phone and its SMS code
        View step1 = shownPage(bank).requireView();
        step1.findViewById(R.id.tv_code).performClick();
        Intent area = shadowOf(bank).getNextStartedActivity();
        PhoneAreaActivity areas = Robolectric.buildActivity(PhoneAreaActivity.class, area).setup().get();
        await(() -> !areas.countryItems.isEmpty());
        assertEquals(4, areas.countries.size()); // the phone.json asset's area codes
        areas.onItemClick(areas.countryItems.stream().filter(c -> "852".equals(((Country) c).phoneCode)).findFirst().get());
        shadowOf(bank).receiveResult(area, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
        ((EditText) step1.findViewById(R.id.et_phone)).setText("51234567");
        step1.findViewById(R.id.tv_get_verify_code).performClick();
        await(() -> server.lastCode("+85251234567") != null);
        ((EditText) step1.findViewById(R.id.et_code)).setText(server.lastCode("+85251234567"));
        // the area code and the SMS code without the phone number cannot be sent
        ((EditText) step1.findViewById(R.id.et_phone)).setText("");
        assertFalse(step1.findViewById(R.id.btn).isEnabled());
        ((EditText) step1.findViewById(R.id.et_phone)).setText("51234567");
        step1.findViewById(R.id.btn).performClick();
        await(() -> shownPage(bank) instanceof BankVerifyStep2Fragment);

        // step 2: the country, its province and city, the address
        View step2 = shownPage(bank).requireView();
        step2.findViewById(R.id.tv_country).performClick();
        Intent pick = shadowOf(bank).getNextStartedActivity();
        ActivityController<CountryActivity> picker = Robolectric.buildActivity(CountryActivity.class, pick).setup();
        RecyclerView list = picker.get().findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_name) != null && ((TextView) row.findViewById(R.id.tv_name)).getText().toString().contains("Hong Kong")) row.performClick();
        }
        shadowOf(bank).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        step2.findViewById(R.id.tv_city).performClick();
        await(() -> bank.findViewById(R.id.btnSubmit) != null);
        bank.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Hong Kong Island Wan Chai", ((TextView) step2.findViewById(R.id.tv_city)).getText().toString());
        ((EditText) step2.findViewById(R.id.et_address)).setText("1 Harbour Road");
        step2.findViewById(R.id.btn).performClick();
        await(() -> shownPage(bank) instanceof BankVerifyStep3Fragment);
        assertTrue(shownPage(bank) instanceof BankVerifyStep3Fragment);

        IDInterestsActivity after = Robolectric.buildActivity(IDInterestsActivity.class).setup().get();
        await(() -> after.kycState != null);
        assertEquals(2, after.kycState.getLevel());
        assertEquals(2, after.kycState.getStatus());
    }
}
