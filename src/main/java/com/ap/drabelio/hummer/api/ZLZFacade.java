package com.ap.drabelio.hummer.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.security.bio.service.BioAppDescription;
import com.alipay.mobile.security.bio.service.BioServiceManager;
import com.alipay.mobile.security.bio.service.ZLZModule;
import com.alipay.mobile.security.bio.service.local.apsecurity.ApSecurityService;
import com.alipay.mobile.security.bio.workspace.BioFragmentContainer;
import com.alipay.zoloz.hardware.camera.CameraFrame;
import com.alipay.zoloz.hardware.camera.widget.CameraView;
import com.alipay.zoloz.toyger.upload.UploadContent;
import com.alipay.zoloz.zface.beans.AlertData;
import com.alipay.zoloz.zface.events.FaceEventListener;
import com.alipay.zoloz.zface.events.FacePresenter;
import com.alipay.zoloz.zface.events.FaceSession;
import com.alipay.zoloz.zface.executor.ZBackgroundExecutor;
import com.alipay.zoloz.zface.service.RemoteFaceService;
import com.ap.drabelio.hot.reload.ViewLoadService;
import com.drabelio.android.phone.zbehavior.bean.ZbehaviorMetaInfo;

import java.util.Map;

/**
 * Entry point of the face check. getMetaInfo describes this device and SDK for the server's KYC
 * init; start runs a face check with the server's client config (zlzConfig, whose transactionId
 * is the bistoken) from the caller's activity (bizConfig "zlzContext") in a screen of its own
 * (FaceActivity, which finishes when the check ends, so that the caller resumes): a camera view
 * fills that screen, a FaceSession checks the frames, the collected images go to the server through
 * RemoteFaceService sealed with bizConfig "public_key", and the callback hears onCompleted
 * ("Z1000") or onInterrupted with the alert's code ("Z1001" for a request without context or
 * config, "Z2002" when cancel is called). One check runs at a time; a new start cancels the last.
 */
public class ZLZFacade {
    public static final String CODE_COMPLETED = "Z1000";
    public static final String CODE_BAD_REQUEST = "Z1001";
    public static final String CODE_CANCELLED = "Z2002";
    static final String SDK_VERSION = "1.0";

    private static final ZLZFacade INSTANCE = new ZLZFacade();
    private FaceRun current;

    public static ZLZFacade getInstance() {
        return INSTANCE;
    }

    public static String getMetaInfo(Context context) {
        JSONObject meta = new JSONObject();
        meta.put("apdidToken", new ApSecurityService(context).getApDidToken());
        meta.put("appName", context.getPackageName());
        String appVersion = "";
        try {
            appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "";
        }
        meta.put("appVersion", appVersion);
        meta.put("deviceType", "android");
        meta.put("deviceModel", Build.MODEL);
        meta.put("osVersion", Build.VERSION.RELEASE);
        meta.put("zimVer", SDK_VERSION);
        StringBuilder modules = new StringBuilder();
        for (ZLZModule module : new ZbehaviorMetaInfo().getModules(context)) {
            if (modules.length() > 0) {
                modules.append(';');
            }
            modules.append(module.name).append(':').append(module.id).append(':').append(module.version);
        }
        meta.put("bioMetaInfo", modules.toString());
        return meta.toJSONString();
    }

    public synchronized void start(ZLZRequest request, IZLZCallback callback) {
        Object context = request.bizConfig.get("zlzContext");
        if (!(context instanceof Context) || request.zlzConfig == null) {
            callback.onInterrupted(new ZLZResponse(CODE_BAD_REQUEST));
            return;
        }
        cancel();
        current = new FaceRun((Context) context, request, callback);
        ((Context) context).startActivity(new Intent((Context) context, FaceActivity.class));
    }

    /**
     * The face check's screen: the check that start began runs in it, and it finishes when that
     * check ends.
     */
    public static class FaceActivity extends BioFragmentContainer {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            INSTANCE.current.begin(this);
        }
    }

    /**
     * The user leaves the running check: it stops and its callback hears "Z2002".
     */
    public synchronized void cancel() {
        if (current != null) {
            current.interrupt(new ZLZResponse(CODE_CANCELLED));
        }
    }

    synchronized void ended(FaceRun run) {
        if (current == run) {
            current = null;
        }
    }

    /**
     * One face check, listening to its FaceSession on the main thread.
     */
    final class FaceRun implements FaceEventListener {
        final Context context;
        final ZLZRequest request;
        final IZLZCallback callback;
        final BioAppDescription description = new BioAppDescription();
        Activity screen;
        CameraView cameraView;
        FaceSession session;
        RemoteFaceService remoteService;
        int previewFrames;
        String camera = "default";
        boolean ended;

        FaceRun(Context context, ZLZRequest request, IZLZCallback callback) {
            this.context = context;
            this.request = request;
            this.callback = callback;
        }

        void begin(Activity screen) {
            this.screen = screen;
            BioServiceManager manager = BioServiceManager.createInstance(context);
            manager.putBioService(ApSecurityService.class.getName(), new ApSecurityService(context));
            manager.putBioService(ViewLoadService.class.getName(), ViewLoadService.class);
            manager.getBioService(ViewLoadService.class).setContext(screen);
            JSONObject config = JSON.parseObject(request.zlzConfig);
            description.setBioType(1);
            description.setCfg(request.zlzConfig);
            description.setBistoken(config == null ? null : config.getString("transactionId"));
            String publicKey = (String) request.bizConfig.get("public_key");
            description.getExtProperty().put("public_key_prod", publicKey);
            description.getExtProperty().put("public_key_test", publicKey);
            description.getExtProperty().put("locale", (String) request.bizConfig.get("zlzLocale"));
            cameraView = new CameraView(screen);
            screen.setContentView(cameraView);
            session = new FaceSession(this, request.zlzConfig, cameraView);
            remoteService = new RemoteFaceService(manager, null, session.getRemoteConfig(), description);
        }

        @Override
        public void onEvent(int code, Map params) {
            if (code == FacePresenter.EVENT_COLLECTED && params != null && !ended) {
                final UploadContent content = (UploadContent) params.get("uploadContent");
                content.extParams.put("previewFrames", String.valueOf(previewFrames));
                content.extParams.put("camera", camera);
                ZBackgroundExecutor.execute(() -> {
                    remoteService.uploadFinalFrame(content);
                    session.finishWithToken(description.getBistoken());
                });
            }
        }

        @Override
        public void onFrameComplete(boolean success) {
            if (ended) {
                return;
            }
            ZLZResponse response = new ZLZResponse(CODE_COMPLETED);
            response.extInfo.put("bizId", session.getToken());
            end();
            callback.onCompleted(response);
        }

        @Override
        public void onErrorEvent(AlertData alertData) {
            ZLZResponse response = new ZLZResponse(alertData.retCode);
            response.extInfo.put("message", alertData.message);
            interrupt(response);
        }

        void interrupt(ZLZResponse response) {
            if (ended) {
                return;
            }
            end();
            callback.onInterrupted(response);
        }

        @Override
        public void onPreviewFrame(CameraFrame frame) {
            previewFrames++;
        }

        @Override
        public void switchToCamera1(boolean restart) {
            camera = "camera1";
        }

        @Override
        public void changePageColor(final String color) {
            cameraView.post(() -> cameraView.setBackgroundColor(color == null ? Color.TRANSPARENT : Color.parseColor(color)));
        }

        private void end() {
            ended = true;
            session.release();
            remoteService.releaseService();
            screen.finish();
            if (BioServiceManager.getCurrentInstance() != null
                    && BioServiceManager.getCurrentInstance().getBioApplicationContext() == context.getApplicationContext()) {
                BioServiceManager.destroyInstance();
            }
            ended(this);
        }
    }
}
