package com.alipay.zoloz.hardware.camera.impl;

/**
 * One camera setting of a capture group: its type name and an optional range (null when the
 * setting has none).
 */
public class CameraParam {
    public final String name;
    public final Double minValue;
    public final Double maxValue;

    public CameraParam(String name, Double minValue, Double maxValue) {
        this.name = name;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
