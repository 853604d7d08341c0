package com.zallalio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zallalio.net.ApiClient;

import localserver.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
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
        // LocalBroadcastManager is a static singleton: the receivers of screens left open by
        // earlier tests (e.g. home tabs reloading on com.zallalio.update.rate) go with it.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    @After
    public void stopServer() {
        System.clearProperty("zallalio.server");
        server.stop();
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
