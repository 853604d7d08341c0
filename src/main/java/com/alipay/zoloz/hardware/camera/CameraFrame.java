package com.alipay.zoloz.hardware.camera;

import java.nio.ByteBuffer;

/**
 * One preview frame as the camera gives it: NV21 bytes, size and rotation.
 */
public class CameraFrame {
    private final ByteBuffer buffer;
    public final int width;
    public final int height;
    public final int rotation;

    public CameraFrame(ByteBuffer buffer, int width, int height, int rotation) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }
}
