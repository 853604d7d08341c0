package com.alipay.zoloz.zface.group;

import com.alipay.zoloz.hardware.camera.CameraFrame;
import com.alipay.zoloz.toyger.algorithm.TGFrame;

import java.util.Map;

/**
 * Takes each camera frame and the algorithm's events during a face check.
 */
public interface FrameEventListener {
    void onFrame(CameraFrame cameraFrame, TGFrame tgFrame);

    void onEvent(int code, Map<String, Object> params);
}
