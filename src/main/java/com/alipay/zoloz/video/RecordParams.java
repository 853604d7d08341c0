package com.alipay.zoloz.video;

/**
 * Settings of a face video: size, bitrate, every n-th frame kept, rotation and encoder options.
 */
public class RecordParams {
    public int width = 640;
    public int height = 480;
    public int bitrate = 1000000;
    public int frameInterval = 3;
    public int rotation;
    public int encodeMode;
    public String options;
}
