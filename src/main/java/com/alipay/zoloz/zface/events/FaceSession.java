/*
 * Acts as a public session facade over FacePresenter. It runs init() right after the presenter is
 * constructed and exposes entry points that delegate to the presenter's finish, stop-camera,
 * config and destroy methods. finishWithToken with only a token passes a null extra map.
 */
package com.alipay.zoloz.zface.events;

import com.alipay.zoloz.hardware.camera.widget.CameraView;
import com.alipay.zoloz.zface.beans.FaceRemoteConfig;

import java.util.Map;

public class FaceSession extends FacePresenter {
    public void finish() {
        finishSession();
    }

    public void finishWithToken(String token) {
        super.finishWithToken(token, null);
    }

    @Override
    public void finishWithToken(String token, Map<String, String> map) {
        super.finishWithToken(token, map);
    }

    public FaceSession(FaceEventListener faceEventListener, String str, CameraView cameraView) {
        super(faceEventListener, str, cameraView);
        init();
    }

    @Override
    public void handleEvent(int i) {
        super.handleEvent(i);
    }

    public void stopPreview() {
        super.stopCamera();
    }

    public FaceRemoteConfig getRemoteConfig() {
        return super.getConfig();
    }

    public void release() {
        super.destroy();
    }
}
