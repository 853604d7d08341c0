package com.zallalio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.listener2.MineFragment;

import common.AppInfo;

import com.ap.drabelio.hummer.api.ZLZFacade;
import com.google.android.material.tabs.TabLayout;
import com.zallalio.bean.rsp.Result;
import com.zallalio.bean.rsp.SwapLockResp;
import com.zallalio.net.ApiClient;
import com.zallalio.net.AppApi;
import com.zallalio.net.ResultCallback;
import com.zallalio.ui.CountryActivity;
import com.zallalio.ui.MainActivity;
import com.zallalio.ui.mine.personal.KycVerifyActivity;
import com.zallalio.wallet.R;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** A job run against the local server stand-in, which the app reaches through zallalio.server. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        System.setProperty("zallalio.server", server.start());
        ApiClient.instance = null;
        // LocalBroadcastManager is a static singleton: the receivers of screens left open by
        // earlier tests (e.g. home tabs reloading on com.zallalio.update.rate) go with it.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    @After
    public void stopServer() throws InterruptedException {
        // The requests still under way are answered here, so that no answer reaches the next test's main looper.
        for (int i = 0; i < 200 && ApiClient.instance != null && ApiClient.instance.httpClient.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        System.clearProperty("zallalio.server");
        server.stop();
    }

    /** A call made outside the app's screens, with the account's token; returns the envelope's data. */
    protected com.google.gson.JsonElement call(String token, String path, String postBody) throws Exception {
        java.net.http.HttpRequest.Builder r = java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.baseUrl() + path))
                .header("Token", token).header("Content-Type", "application/json");
        if (postBody != null) r.POST(java.net.http.HttpRequest.BodyPublishers.ofString(postBody));
        String body = java.net.http.HttpClient.newHttpClient().send(r.build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().get("data");
    }

    /** KYC level 1 passed through the document step, which opens the fiat account, then level 2 by a verified phone and the bank check. */
    protected String verifyBank(String email) throws Exception {
        String token = server.issueToken(email), phone = "\"+85251234567\"";
        Zallalio.app().sp().editor.putString("token", AppInfo.encode(token)).commit();
        passKyc();
        call(token, "/api/v1/verify-code/code/send", "{\"account\":" + phone + ",\"verifyCodeType\":\"phone\",\"businessType\":\"verify\"}");
        call(token, "/api/v1/verify-code/code/verify", "{\"account\":" + phone + ",\"verifyCodeType\":\"phone\",\"businessType\":\"verify\",\"verifyCode\":\""
                + server.lastCode("+85251234567") + "\"}");
        call(token, "/api/v2/kyc/bank/auth", "{\"phoneNumber\":" + phone + "}");
        return token;
    }

    /** In the country picker that the activity just started for a result, taps the country and hands the answer back. */
    protected static void pickCountry(Activity from, String name) throws InterruptedException {
        Intent pick = shadowOf(from).getNextStartedActivity();
        CountryActivity picker = Robolectric.buildActivity(CountryActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        await(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView country = list.getChildAt(i).findViewById(R.id.tv_name);
            if (country != null && country.getText().toString().contains(name)) list.getChildAt(i).performClick();
        }
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes one request as the app does; returns its data once answered with code 0. */
    protected static Object ask(Consumer<ResultCallback> request) throws Exception {
        Result[] answer = new Result[1];
        request.accept(new ResultCallback() {
            public void onResult(Result r) {
                answer[0] = r;
            }

            public void onError(String err) {
            }
        });
        await(() -> answer[0] != null);
        assertEquals(answer[0].getMsg(), 0, answer[0].getCode());
        return answer[0].getData();
    }

    /** A swap at a locked rate, made as the app makes it. */
    protected static void swap(String from, String to, int swapType, String amount, String fee) throws Exception {
        String pair = "\"fromCode\":\"" + from + "\",\"toCode\":\"" + to + "\"";
        String lock = ((SwapLockResp) ask(cb -> AppApi.instance.lockSwapRate("{" + pair + "}", cb))).getLockId();
        ask(cb -> AppApi.instance.submitSwap("{\"lockId\":\"" + lock + "\"," + pair + ",\"swapType\":" + swapType
                + ",\"fromAmount\":\"" + amount + "\",\"procedureFee\":\"" + fee + "\"}", cb));
    }

    /** Runs the main looper while the app's requests are answered, until done holds (10 s at most). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view out on a 1080×1920 screen, as Android does with a shown list or popup. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The asset row of the list whose tv_currency reads currency, or null. */
    protected static View currencyRow(RecyclerView list, String currency) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (currency.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.tv_currency)).getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** The page an activity's nav host shows. */
    protected static Fragment shownPage(FragmentActivity activity) {
        return ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The main screen's Mine tab, selected as a user does, once its page is shown. */
    protected static MineFragment mineTab() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(2).select();
        MineFragment[] mine = new MineFragment[1];
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment && f.getView() != null) mine[0] = (MineFragment) f;
            return mine[0] != null;
        });
        return mine[0];
    }

    /** Runs the activity the caller started, as Android does: the caller pauses under it and resumes once it has finished. */
    protected static void runStarted(ActivityController<?> caller, Class<? extends Activity> type) throws InterruptedException {
        Intent intent = shadowOf((Activity) caller.get()).getNextStartedActivity();
        caller.pause();
        ActivityController<? extends Activity> started = Robolectric.buildActivity(type, intent).setup();
        await(() -> started.get().isFinishing());
        caller.resume();
        started.pause().stop().destroy();
    }

    /**
     * The document step on the page the activity shows (KycVerifyStep1Fragment, or the rating's
     * RatingKycFragment): the first document, then the face check in its own screen, until the next page shows.
     */
    protected static void checkDocumentAndFace(ActivityController<? extends FragmentActivity> controller) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Fragment step1 = shownPage(controller.get());
        RecyclerView documents = step1.requireView().findViewById(R.id.recycler_view);
        await(() -> documents.getChildCount() > 0);
        documents.getChildAt(0).performClick();
        step1.requireView().findViewById(R.id.btn).performClick();
        await(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        runStarted(controller, ZLZFacade.FaceActivity.class);
        await(() -> shownPage(controller.get()) != step1);
    }

    /** KYC level 1 passed through the document step. */
    protected static void passKyc() throws InterruptedException {
        checkDocumentAndFace(Robolectric.buildActivity(KycVerifyActivity.class).setup());
    }
}
