package com.telriren.mobrisk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telriren.mobrisk.bridge.RiskBridge;
import com.telriren.mobrisk.util.ContextHolder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The risk bridge: with no engine to load, the callback gets the SDK's error result and no blackBox comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RiskBridgeTest {

    @Test
    public void callbackGetsTheErrorResultWhenNoEngineLoads() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        RiskBridge.init(new TDRiskOption("com.zallalio.wallet", TDRisk.COUNTRY_SG));
        List<String> events = new ArrayList<>();
        RiskBridge.registerRiskCallback(events::add);
        assertEquals(1, events.size());
        assertNotNull(new JSONObject(events.get(0)));
        assertNull(RiskBridge.getBlackBox());

        // nor can the liveness check start: its callback is told so
        List<String> errors = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RiskBridge.init(new TDRiskOption("com.zallalio.wallet", TDRisk.COUNTRY_SG), "", new TDRiskLivenessCallback() {
            public void onSuccess(String token) {
            }

            public void onError(String code, String message, String seqId) {
                errors.add(message);
            }
        });
        assertEquals(1, errors.size());
    }
}
