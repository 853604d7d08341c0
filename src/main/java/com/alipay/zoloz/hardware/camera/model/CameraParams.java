package com.alipay.zoloz.hardware.camera.model;

import java.util.HashMap;

/**
 * The camera chosen for a session and what led to the choice (reported as info).
 */
public class CameraParams {
    public int cameraId;
    public final HashMap<String, String> info = new HashMap<>();
}
