package com.alipay.zoloz.video;

/**
 * One frame handed to the recorder (NV21 bytes) and its kind ("normal"...); encoded is set once
 * it is written.
 */
public class VideoFrame {
    public final byte[] data;
    public final String kind;
    public boolean encoded;

    public VideoFrame(byte[] data, String kind) {
        this.data = data;
        this.kind = kind;
    }
}
