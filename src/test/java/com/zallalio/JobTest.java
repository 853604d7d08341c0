package com.zallalio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zallalio.net.ApiClient;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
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

    /** Runs the main looper while the app's requests are answered, until done holds (10 s at most). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
