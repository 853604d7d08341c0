package com.ap.drabelio.hummer.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zallalio.net.ApiClient;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** The face check from the facade: meta info, then a run in its own screen over the camera stand-in to the callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZLZFacadeTest {

    @Test
    public void metaInfoDescribesDeviceAndModules() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JSONObject meta = JSON.parseObject(ZLZFacade.getMetaInfo(activity));
        assertEquals("android", meta.getString("deviceType"));
        assertEquals(64, meta.getString("apdidToken").length());
        assertEquals("PB:6:1;behaviorScreenUI:24:1;behaviorCaptchaUI:25:1", meta.getString("bioMetaInfo"));
    }

    @Test
    public void faceCheckRunsToCompleted() throws Exception {
        // the uploads go to the local server stand-in
        LocalServer server = new LocalServer();
        System.setProperty("zallalio.server", server.start());
        ApiClient.instance = null;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        ZLZRequest request = new ZLZRequest();
        request.zlzConfig = "{\"transactionId\":\"tx42\",\"docType\":\"00000001003\"}";
        request.bizConfig.put("public_key", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded()));
        request.bizConfig.put("zlzContext", activity);
        request.bizConfig.put("zlzLocale", "en");
        final List<String> calls = new ArrayList<>();
        final List<ZLZResponse> responses = new ArrayList<>();
        ZLZFacade.getInstance().start(request, new IZLZCallback() {
            @Override
            public void onCompleted(ZLZResponse response) {
                calls.add("completed");
                responses.add(response);
            }

            @Override
            public void onInterrupted(ZLZResponse response) {
                calls.add("interrupted " + response.retCode);
                responses.add(response);
            }
        });
        // the check runs in the screen the caller started
        ActivityController<ZLZFacade.FaceActivity> face = Robolectric.buildActivity(ZLZFacade.FaceActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        long end = System.currentTimeMillis() + 20000;
        while (calls.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("[completed]", calls.toString());
        assertEquals("Z1000", responses.get(0).retCode);
        assertEquals("tx42", responses.get(0).extInfo.get("bizId"));
        // its screen closes, so the caller resumes
        assertTrue(face.get().isFinishing());
        System.clearProperty("zallalio.server");
        server.stop();
    }

    @Test
    public void requestWithoutContextIsRefused() {
        final List<String> codes = new ArrayList<>();
        ZLZRequest request = new ZLZRequest();
        request.zlzConfig = "{}";
        ZLZFacade.getInstance().start(request, new IZLZCallback() {
            @Override
            public void onCompleted(ZLZResponse response) {
                codes.add("completed");
            }

            @Override
            public void onInterrupted(ZLZResponse response) {
                codes.add(response.retCode);
            }
        });
        assertEquals("[Z1001]", codes.toString());
    }
}
