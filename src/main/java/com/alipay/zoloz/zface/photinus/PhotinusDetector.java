/*
 * Counts camera frames that arrive while a colour-flash step is under way and reports the counts
 * through FaceReporter. A start event (-15) queues the colour from its "result" entry and asks the
 * listener to repaint the page. Each later frame that finds the queue non-empty takes one colour
 * off and adds one to the count. An end event (-11) reports the count, clears all state and resets
 * the page colour; a reset event (-16) clears state without reporting. Every third frame is also
 * forwarded to the reporter.
 */
package com.alipay.zoloz.zface.photinus;

import android.text.TextUtils;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.zoloz.hardware.camera.CameraFrame;
import com.alipay.zoloz.toyger.algorithm.TGFrame;
import com.alipay.zoloz.zface.events.FaceEventListener;
import com.alipay.zoloz.zface.group.FaceReporter;
import com.alipay.zoloz.zface.group.FrameEventListener;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class PhotinusDetector implements FrameEventListener {
    private static final String TAG = "d";
    private FaceEventListener callback;
    private LinkedBlockingQueue<String> colorQueue = new LinkedBlockingQueue<>();
    /**
     * Number of frames that took a colour off the queue since the last end or reset event.
     */
    int actionFrameCount = 0;
    long frameCounter = 0;
    private FaceReporter reporter;

    @Override
    public void onFrame(CameraFrame cameraFrame, TGFrame tgFrame) {
        // Only every third frame is reported
        if (this.frameCounter % 3 == 0) {
            this.reporter.reportFrame(cameraFrame, tgFrame);
        }
        // The counter is checked before it is incremented, so frames 0, 3, 6 and so on are
        // reported.
        this.frameCounter++;
        if (!this.colorQueue.isEmpty()) {
            ByteBuffer buffer = cameraFrame.getBuffer();
            byte[] frameCopy = null;
            try {
                // array() throws for a buffer with no accessible backing array; the finally then
                // reads the remaining bytes into a scratch array.
                byte[] array = buffer.array();
                frameCopy = new byte[array.length];
                System.arraycopy(array, 0, frameCopy, 0, array.length);
            } catch (Throwable th) {
                try {
                    BioLog.e(TAG, th.getMessage());
                } finally {
                    if (frameCopy == null) {
                        buffer.get(new byte[buffer.remaining()]);
                    }
                }
            }
            try {
                // The queue was seen non-empty, so the poll normally returns at once; it waits up
                // to one second only if the queue empties in between.
                if (this.colorQueue.poll(1L, TimeUnit.SECONDS) != null) {
                    this.actionFrameCount++;
                }
            } catch (InterruptedException e) {
                BioLog.e(e);
            }
        }
    }

    public PhotinusDetector(FaceEventListener faceEventListener, FaceReporter faceReporter) {
        this.callback = faceEventListener;
        this.reporter = faceReporter;
    }

    @Override
    public void onEvent(int i, Map<String, Object> map) {
        // Only codes -16 (reset), -15 (start) and -11 (end) are handled; all others are ignored.
        if (i != -16) {
            if (i != -15) {
                if (i == -11) {
                    onActionEnd(i, map);
                    return;
                }
                return;
            }
            onPhotinusStart(i, map);
            return;
        }
        resetState(i, map);
    }

    public void onActionEnd(int i, Map<String, Object> map) {
        BioLog.d(TAG, "onActionEnd: + mPhotinusAddCount: " + this.actionFrameCount);
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("frames", String.valueOf(this.actionFrameCount));
            this.reporter.reportEvent("photinusDetectEnd", hashMap);
        } catch (Throwable unused) {
        }
        // Counters and queue are cleared only after the count is reported, and passing null clears
        // the page colour.
        this.actionFrameCount = 0;
        this.frameCounter = 0L;
        this.colorQueue.clear();
        this.callback.changePageColor(null);
    }

    public void resetState(int i, Map<String, Object> map) {
        this.actionFrameCount = 0;
        this.frameCounter = 0L;
        this.colorQueue.clear();
    }

    public void onPhotinusStart(int i, Map<String, Object> map) {
        String color = (String) map.get("result");
        try {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("photinusColor", color);
            this.reporter.reportEvent("photinusDetectStart", hashMap);
        } catch (Throwable unused) {
        }
        // A null or empty colour is still reported as a start event but queues nothing and leaves
        // the page colour unchanged.
        if (!TextUtils.isEmpty(color)) {
            this.colorQueue.offer(color);
            this.callback.changePageColor(color);
            BioLog.d(TAG, "onPhotinusStart,  mPhotinusColorToUpdate: " + color);
        }
    }
}
