package com.alipay.zoloz.zface.events;

import com.alipay.zoloz.hardware.camera.CameraFrame;
import com.alipay.zoloz.zface.beans.AlertData;

import java.util.Map;

/**
 * What a face check tells its host (on the main thread): alerts, events, preview frames, the end
 * of the check, camera switches and the page colour of the colour-flash step.
 */
public interface FaceEventListener {
    void onErrorEvent(AlertData alertData);

    void onEvent(int code, Map params);

    void onPreviewFrame(CameraFrame frame);

    void onFrameComplete(boolean success);

    void switchToCamera1(boolean restart);

    void changePageColor(String color);
}
