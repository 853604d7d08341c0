package com.zallalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.net.ApiClient;
import com.zallalio.ui.CountryActivity;
import com.zallalio.wallet.R;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

/** A job run against the local server stand-in, which the app reaches through zallalio.server. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        System.setProperty("zallalio.server", server.start());
        ApiClient.instance = null;
    }

    @After
    public void stopServer() {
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

    /** KYC level 1 passed (as the face-check SDK would finish it), then level 2 by a verified phone: the user's fiat account is open. */
    protected String verifyBank(String email) throws Exception {
        String token = server.issueToken(email), phone = "\"+85251234567\"";
        String init = call(token, "/api/v2/kyc/init", "{}").getAsString();
        call(token, "/api/v2/kyc/finished?transId=" + com.google.gson.JsonParser.parseString(init).getAsJsonObject().get("transactionId").getAsString(), null);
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

    /** Runs the main looper while the app's requests are answered, until done holds (10 s at most). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
