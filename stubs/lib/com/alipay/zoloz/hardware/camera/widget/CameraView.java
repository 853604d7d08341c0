/*
 * startPreview and stopPreview hand off through previewThread: the loop runs only while that field
 * names its own thread, so stopPreview ends it by clearing the field and interrupting the sleep,
 * and a second startPreview returns while one runs. Each frame wraps a fresh copy of one image, so
 * changing a buffer leaves later frames untouched.
 */
package com.alipay.zoloz.hardware.camera.widget;

import android.content.Context;
import android.widget.FrameLayout;

import com.alipay.zoloz.hardware.camera.CameraFrame;
import com.alipay.zoloz.hardware.camera.CameraSource;
import com.alipay.zoloz.hardware.camera.impl.CameraParam;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the face SDK's camera view and the device camera behind it (no camera can be opened
 * here). startPreview delivers, every FRAME_INTERVAL_MS on its own thread, NV21 frames of a plain
 * image: a dark background with a lighter ellipse in the middle where a face would be. The
 * settings of the current capture group are kept (getCameraParams).
 */
public class CameraView extends FrameLayout implements CameraSource {
    static final int WIDTH = 640;
    static final int HEIGHT = 480;
    static final long FRAME_INTERVAL_MS = 33;
    static final byte BACKGROUND = 60;
    static final byte FACE = (byte) 170;

    /**
     * Takes each preview frame, on the camera thread.
     */
    public interface FrameCallback {
        void onPreviewFrame(CameraFrame frame);
    }

    private final CameraSurfaceView surfaceView;
    private volatile List<CameraParam> cameraParams = new ArrayList<>();
    private volatile FrameCallback callback;
    private volatile Thread previewThread;

    public CameraView(Context context) {
        super(context);
        surfaceView = new CameraSurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public CameraSurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void setFrameCallback(FrameCallback callback) {
        this.callback = callback;
    }

    public synchronized void startPreview() {
        if (previewThread != null) {
            return;
        }
        final byte[] image = plainImage();
        Thread thread = new Thread(() -> {
            while (previewThread == Thread.currentThread()) {
                FrameCallback cb = callback;
                if (cb != null) {
                    cb.onPreviewFrame(new CameraFrame(ByteBuffer.wrap(image.clone()), WIDTH, HEIGHT, 270));
                }
                try {
                    Thread.sleep(FRAME_INTERVAL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "camera-preview");
        thread.setDaemon(true);
        previewThread = thread;
        thread.start();
    }

    public synchronized void stopPreview() {
        Thread thread = previewThread;
        previewThread = null;
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
        }
    }


    static byte[] plainImage() {
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        double cx = WIDTH / 2.0, cy = HEIGHT / 2.0, rx = WIDTH * 0.25, ry = HEIGHT * 0.3;
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                double dx = (x - cx) / rx, dy = (y - cy) / ry;
                nv21[y * WIDTH + x] = dx * dx + dy * dy <= 1 ? FACE : BACKGROUND;
            }
        }
        for (int i = WIDTH * HEIGHT; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        return nv21;
    }

    @Override
    public int getPreviewWidth() {
        return WIDTH;
    }

    @Override
    public int getPreviewHeight() {
        return HEIGHT;
    }

    @Override
    public void setCameraParams(List<CameraParam> params) {
        cameraParams = new ArrayList<>(params);
    }

    public List<CameraParam> getCameraParams() {
        return cameraParams;
    }
}
