package com.alipay.zoloz.hardware.camera;

import com.alipay.zoloz.hardware.camera.impl.CameraParam;

import java.util.List;

/**
 * An open camera: its preview size and the settings of the current capture group.
 */
public interface CameraSource {
    int getPreviewWidth();

    int getPreviewHeight();

    void setCameraParams(List<CameraParam> params);
}
