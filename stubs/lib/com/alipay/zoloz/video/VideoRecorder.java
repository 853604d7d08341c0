/*
 * init and setListener come before start, which reads params and reports through the listener.
 * addFrame writes only while state is RECORDING, so setState can pause it. stop does nothing once
 * out is cleared, so it finishes only once per start, and release drops an unfinished stream.
 */
package com.alipay.zoloz.video;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the face SDK's video recorder (a MediaCodec H.264 encoder, which has no codec under
 * Robolectric). It keeps the frames it is given, scaled to the record size with YuvScaler, in a
 * gzip stream: a header (width, height, rotation) and then each NV21 frame. stop() closes the
 * stream and reports "ready" (or "timeout" when no frame came).
 */
public class VideoRecorder {
    public enum State {
        IDLE, RECORDING, AWAITING_COMPLETION, DONE
    }

    private RecordListener listener;
    private RecordParams params;
    private int sourceWidth;
    private int sourceHeight;
    private ByteArrayOutputStream bytes;
    private DataOutputStream out;
    private int frames;
    private long startTime;
    private volatile State state = State.IDLE;
    private byte[] videoData;

    public void init(Context context, int width, int height, RecordParams params) {
        this.sourceWidth = width;
        this.sourceHeight = height;
        this.params = params;
    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
        listener.onInit();
    }

    public synchronized void start() {
        try {
            bytes = new ByteArrayOutputStream();
            out = new DataOutputStream(new GZIPOutputStream(bytes));
            out.writeInt(params.width);
            out.writeInt(params.height);
            out.writeInt(params.rotation);
        } catch (IOException e) {
            listener.onError("init", e.getMessage());
            return;
        }
        frames = 0;
        startTime = System.currentTimeMillis();
        state = State.RECORDING;
        HashMap<String, String> perf = new HashMap<>();
        perf.put("width", String.valueOf(params.width));
        perf.put("height", String.valueOf(params.height));
        listener.onRecordStart(perf);
    }

    public synchronized void addFrame(VideoFrame frame) {
        if (state != State.RECORDING) {
            return;
        }
        try {
            out.write(YuvScaler.scaleYuv(frame.data, sourceWidth, sourceHeight, params.width, params.height));
            frame.encoded = true;
            frames++;
        } catch (IOException e) {
            listener.onError("encode", e.getMessage());
        }
    }

    public void setState(State state) {
        this.state = state;
    }

    public synchronized void stop() {
        if (out == null) {
            return;
        }
        try {
            out.close();
            videoData = bytes.toByteArray();
        } catch (IOException e) {
            listener.onError("close", e.getMessage());
        }
        out = null;
        state = State.DONE;
        HashMap<String, String> perf = new HashMap<>();
        perf.put("frameCount", String.valueOf(frames));
        perf.put("timeCost", (System.currentTimeMillis() - startTime) + "ms");
        listener.onRecordEnd(perf);
        listener.onVideoResult(null, frames > 0 && videoData != null ? "ready" : "timeout");
    }

    public byte[] getVideoData() {
        return videoData;
    }

    public synchronized void release() {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
                // the data is dropped anyway
            }
            out = null;
        }
        state = State.IDLE;
    }
}
