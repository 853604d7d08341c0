package com.alipay.zoloz.zface.group;

/**
 * Camera switching that collect tasks ask of the session.
 */
public interface CameraControl {
    void switchToCamera1(boolean restart);

    void releaseCameraView();
}
