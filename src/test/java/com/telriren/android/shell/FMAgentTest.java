package com.telriren.android.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telriren.android.core2.SecurityAgent;
import com.telriren.android.device.info.DeviceFacade;
import com.telriren.android.shell.common.DeviceInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;

/** The SDK's facade: init collects the device data, and the blackBox (or the code's fallback result) reaches the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FMAgentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private String blackBox() throws InterruptedException {
        AtomicReference<String> result = new AtomicReference<>();
        FMAgent.getOnlineBlackBox(app, result::set);
        for (int i = 0; i < 500 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return result.get();
    }

    // The result without its stack trace, which differs with the caller (the hidden strings make it the code's error result).
    private static String withoutStack(String result) throws Exception {
        JSONObject json = new JSONObject(result);
        json.remove("stack");
        return json.toString();
    }

    @Test
    public void initCollectsTheDeviceAndGivesTheBlackBox() throws Exception {
        FMAgent.init(app, new TDOption("partner1", "cn"));
        String blackBox = blackBox();
        assertTrue(SecurityAgent.isInitialized(SecurityAgent.getInstance()));
        JSONObject collected = new JSONObject(DeviceInfo.buildReport(app, 0L)).getJSONObject("collected");
        assertEquals(TimeZone.getDefault().getID(), new JSONObject(collected.getString("timeZone")).getString("id"));
        String token = DeviceFacade.getSdkVersionToken(app);
        assertEquals(withoutStack(token.isEmpty() ? DeviceFacade.getFallbackToken(app) : token), withoutStack(blackBox));
    }

    @Test
    public void failedConfigFetchFallsBackToTheDeviceToken() throws Exception {
        FMAgent.init(app, new TDOption("partner1", "cn"));
        SecurityAgent.enabled = true;
        try {
            assertEquals(withoutStack(DeviceFacade.getFallbackToken(app)), withoutStack(blackBox()));
        } finally {
            SecurityAgent.enabled = false;
        }
    }
}
