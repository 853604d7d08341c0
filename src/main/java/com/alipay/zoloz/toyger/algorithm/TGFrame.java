package com.alipay.zoloz.toyger.algorithm;

import java.nio.ByteBuffer;

/**
 * A frame as the face algorithm takes it: the image bytes (NV21), size and rotation.
 */
public class TGFrame {
    public final ByteBuffer rgbData;
    public final int width;
    public final int height;
    public final int rotation;

    public TGFrame(ByteBuffer rgbData, int width, int height, int rotation) {
        this.rgbData = rgbData;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }
}
