/*
 * Tests the KYC levels. One test checks level 0's limits and the verify button on
 * IDInterestsActivity. One takes the document and face-check path of KycVerifyActivity to the
 * success page. One reaches level 2 through BankVerifyActivity after passLevelOne has produced
 * level 1 through KycApi. Steps that depend on other screens are made directly: the phone SMS
 * check goes through AppApi calls, and the country picker's result is built and fed back by hand.
 * The call helper waits for an answer and fails on any non-zero code, so each prerequisite request
 * must succeed before the UI steps that rely on it.
 */
package com.zallalio.ui.mine.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.bean.rsp.Result;
import com.zallalio.net.AppApi;
import com.zallalio.net.KycApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.CountryActivity;
import com.zallalio.wallet.R;

import common.AppInfo;

import java.util.function.BiConsumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 37-39: the identity (KYC) level, its limits, and the verifications that raise it. */
public class KycJobTest extends JobTest {

    /** Stores the token as the app does after login. */
    private void logIn(String email) {
        // Only the token is stored; no user object is cached here.
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(server.issueToken(email))).commit();
    }

    /** Job 37: a new user sees level 0 as current, its limits from the server, and the verify button. */
    @Test
    public void newUserSeesLevelZeroLimitsAndCanStartVerification() throws Exception {
        logIn("kim@mail.test");
        IDInterestsActivity activity = Robolectric.buildActivity(IDInterestsActivity.class).setup().get();
        // quotaConfList stays null until the limits have loaded, so the page's text is read only
        // after that.
        await(() -> activity.quotaConfList != null);

        View page = ((IdInterestsFragment) activity.fragments.get(0)).requireView();
        // Checks the limit as the page shows it, with a thousands separator and the currency.
        assertEquals("1,000 USD", ((TextView) page.findViewById(R.id.tv_crypto_send_limit)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_current_level).getVisibility());
        Button verify = page.findViewById(R.id.btn);
        assertEquals(activity.getString(R.string.btn_kyc_verify), verify.getText().toString());
        verify.performClick();
        // The intent is read with no wait, so the click must start KycVerifyActivity
        // synchronously.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(KycVerifyActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Job 38: level 1 by a document and the face check; the server's verdict is shown. */
    @Test
    public void userPassesDocumentAndFaceCheck() throws Exception {
        logIn("sam@mail.test");
        // CAMERA is granted up front so the face-check step sees the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<KycVerifyActivity> controller = Robolectric.buildActivity(KycVerifyActivity.class).setup();
        NavController nav = ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        KycVerifyStep1Fragment step1 = (KycVerifyStep1Fragment) ((NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView documents = step1.requireView().findViewById(R.id.recycler_view);
        // The document types arrive asynchronously. The test waits for both adapter items and
        // laid-out rows before clicking the first one.
        await(() -> documents.getAdapter().getItemCount() > 0 && documents.getChildCount() > 0);
        documents.getChildAt(0).performClick();
        step1.requireView().findViewById(R.id.btn).performClick();
        // finishToken is set once the flow has gone on to the face check.
        await(() -> step1.finishToken != null);

        // back from the face check's screen
        controller.pause().resume();
        await(() -> nav.getCurrentDestination().getId() == R.id.kycVerifyStep1Fragment2);
        View result = ((NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertEquals(controller.get().getString(R.string.lab_id_verify_succ), ((TextView) result.findViewById(R.id.tv_state)).getText().toString());
    }

    /** Job 39: level 2 by the verified phone and the place of residence, after a passed level 1. */
    @Test
    public void userWithLevelOneGivesResidenceForLevelTwo() throws Exception {
        logIn("ada@mail.test");
        passLevelOne();
        ActivityController<BankVerifyActivity> controller = Robolectric.buildActivity(BankVerifyActivity.class).setup();
        BankVerifyActivity activity = controller.get();
        // step 1: the phone's SMS code is checked (its listeners' calls), and its answer hands the phone on
        call(AppApi.instance::sendVerifyCode, "{\"account\":\"+85251234567\",\"verifyCodeType\":\"phone\",\"businessType\":\"verify\"}");
        call(AppApi.instance::checkVerifyCode, "{\"account\":\"+85251234567\",\"accountType\":\"phone\",\"verifyCodeType\":\"phone\","
                + "\"businessType\":\"verify\",\"verifyCode\":\"" + server.lastCode("+85251234567") + "\"}");
        ((BankVerifyStep1Fragment) page(activity)).showMessage("+85251234567", "中国香港");
        await(() -> page(activity) instanceof BankVerifyStep2Fragment);
        BankVerifyStep2Fragment step2 = (BankVerifyStep2Fragment) page(activity);

        step2.requireView().findViewById(R.id.tv_country).performClick();
        // The country row starts CountryActivity; the test builds that activity from the same
        // intent so its result can be returned.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        ActivityController<CountryActivity> picker = Robolectric.buildActivity(CountryActivity.class, pick).setup();
        RecyclerView list = picker.get().findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_name) != null && ((TextView) row.findViewById(R.id.tv_name)).getText().toString().contains("Hong Kong")) row.performClick();
        }
        // Robolectric does not pass results between activities, so the picker's result intent is
        // delivered to BankVerifyActivity with RESULT_OK.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker.get()).getResultIntent());
        // Runs the work the result posts so step 2 shows the chosen country before the city is
        // picked.
        shadowOf(Looper.getMainLooper()).idle();

        step2.requireView().findViewById(R.id.tv_city).performClick();
        // The city picker adds btnSubmit to the activity's views; submitting without a choice
        // keeps its default selection.
        await(() -> activity.findViewById(R.id.btnSubmit) != null);
        activity.findViewById(R.id.btnSubmit).performClick();
        ((EditText) step2.requireView().findViewById(R.id.et_address)).setText("1 Harbour Road");
        step2.requireView().findViewById(R.id.btn).performClick();
        await(() -> page(activity) instanceof BankVerifyStep3Fragment);
        assertTrue(page(activity) instanceof BankVerifyStep3Fragment);

        // A new IDInterestsActivity reloads the KYC state, so the level and status reflect what
        // the server holds now.
        IDInterestsActivity levels = Robolectric.buildActivity(IDInterestsActivity.class).setup().get();
        await(() -> levels.kycState != null);
        assertEquals(2, levels.kycState.getLevel());
        assertEquals(2, levels.kycState.getStatus());
    }

    /** Makes one request as the app does and waits for its answer. */
    private static Result call(BiConsumer<String, ResultCallback> request, String body) throws Exception {
        // A one-element array lets the anonymous callback hand its result back to this method.
        Result[] answer = new Result[1];
        request.accept(body, new ResultCallback() {
            public void onResult(Result r) {
                answer[0] = r;
            }

            public void onError(String err) {
            }
        });
        await(() -> answer[0] != null);
        // Any non-zero code fails the test at once, so later steps never run on a failed
        // prerequisite.
        assertEquals(0, answer[0].getCode());
        return answer[0];
    }

    private static Fragment page(FragmentActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Level 1 through the calls the document step makes (kycInit, the face check, kycFinish). */
    private void passLevelOne() throws Exception {
        String[] tx = new String[1];
        int[] status = {-1};
        // kycInit's data is a JSON string, which fastjson parses to get the transactionId that
        // kycFinish needs.
        KycApi.instance.kycInit("{\"docType\":\"PASSPORT\",\"serviceLevel\":\"REALID0002\"}", new ResultCallback() {
            public void onResult(Result r) {
                tx[0] = JSON.parseObject((String) r.getData()).getString("transactionId");
            }

            public void onError(String err) {
            }
        });
        await(() -> tx[0] != null);
        KycApi.instance.kycFinish(tx[0], "PASSPORT", new ResultCallback() {
            public void onResult(Result r) {
                // kycFinish's data is an Integer status; the wait below passes only on 2, the same
                // status the level-2 test checks at the end.
                status[0] = (Integer) r.getData();
            }

            public void onError(String err) {
            }
        });
        await(() -> status[0] == 2);
    }
}
