/*
 * Records the camera preview into a video and adds it as a "fullVideo" blob element. onCameraFrame
 * creates the recorder lazily on the first camera frame and then feeds it every frameInterval-th
 * frame. start does not begin recording; it stops the recorder on the background executor. The
 * finished video arrives through VideoRecordListener, which calls finishVideo to store the blob
 * and release collectLatch.
 */
package com.alipay.zoloz.zface.group.collect;

import android.os.Build;

import app.task.BioServiceBinder;
import com.alibaba.fastjson.JSON;
import com.alipay.zoloz.hardware.camera.CameraSource;
import com.alipay.zoloz.toyger.algorithm.TGFrame;
import com.alipay.zoloz.toyger.blob.model.BlobElem;
import com.alipay.zoloz.toyger.blob.model.FaceElem;
import com.alipay.zoloz.video.RecordParams;
import com.alipay.zoloz.video.VideoFrame;
import com.alipay.zoloz.video.VideoRecorder;
import com.alipay.zoloz.zface.beans.Coll;
import com.alipay.zoloz.zface.executor.ZBackgroundExecutor;
import com.alipay.zoloz.zface.group.GroupContext;

import java.util.HashMap;
import java.util.Objects;

public class VideoCollectTask implements CollectTask {

    private RecordParams videoConfig;
    private VideoRecorder recorder;
    /**
     * Counts every frame passed to onFrame, including those seen while no recorder exists.
     */
    private int frameCounter = 0;
    private GroupContext context;

    public VideoCollectTask(GroupContext context) {
        recorder = null;
        videoConfig = new RecordParams();
        this.context = context;
        configureRecorder();
    }

    // Accessors used by VideoRecordListener and VideoStopRunnable
    public static GroupContext getContext(VideoCollectTask task) {
        return task.context;
    }

    public static void finishVideoOf(VideoCollectTask task) {
        task.finishVideo();
    }

    public static VideoRecorder getRecorder(VideoCollectTask task) {
        return task.recorder;
    }

    private boolean isPixelDevice() {
        String model = Build.MODEL;
        // Case-sensitive substring match on the device model name.
        if (model.contains("Pixel")) {
            return true;
        }
        return false;
    }

    private int alignDown(int n) {
        // Rounds down to a multiple of 64: 720 becomes 704, 1080 becomes 1024, and anything under
        // 64 becomes 0.
        if (n < 64) {
            return 0;
        }
        return (n / 64) * 64;
    }

    private void configureRecorder() {
        // The Pixel alignment runs first, so positive configured video dimensions replace the
        // aligned width.
        if (isPixelDevice()) {
            videoConfig.width = alignDown(videoConfig.width);
        }
        Coll coll = context.getConfig().getColl();
        // Both dimensions must be positive to override; otherwise the RecordParams defaults stay.
        if (coll.videoWidth > 0 && coll.videoHeight > 0) {
            videoConfig.width = coll.videoWidth;
            videoConfig.height = coll.videoHeight;
        }
        videoConfig.bitrate = coll.videoBitrate;
        videoConfig.frameInterval = coll.videoFrameInterval;
    }

    private void reportEnd(String msg) {
        HashMap<String, String> extMap = BioServiceBinder.singleEntryMap("msg", msg);
        extMap.put("videoConfig", JSON.toJSONString(videoConfig));
        context.recordEvent("collectVideoTaskEnd", extMap);
    }

    private void finishVideo() {
        BlobElem videoElem = new FaceElem();
        videoElem.type = "face";
        // Requires a live recorder; this runs from the listener of the recorder that produced the
        // video.
        videoElem.content = recorder.getVideoData();
        videoElem.subType = "fullVideo";
        context.blobElems.add(videoElem);
        context.collectLatch.countDown();
        reportEnd("handleVideoReady");
    }

    public void startRecording(int width, int height, int degree) {
        // Later calls do nothing until stopRecording clears the recorder, so the first frame fixes
        // the size and rotation.
        if (recorder == null) {
            recorder = new VideoRecorder();
            Objects.toString(recorder);
            int w = videoConfig.width,
                    h = videoConfig.height;

            videoConfig.rotation = degree;
            recorder.init(context.appContext, width, height, videoConfig);
            recorder.setListener(new VideoRecordListener(this));
            recorder.start();
        }
    }

    public void stopRecording() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public void onFrame(byte[] data) {
        int count = ++frameCounter;
        // frameInterval must be positive. With 3, frames 3, 6 and 9 are sent to the encoder and
        // the rest are skipped.
        if (recorder != null && count % videoConfig.frameInterval == 0) {
            recorder.addFrame(new VideoFrame(data, "normal"));
        }
    }

    public void onCameraFrame(CameraSource camera, TGFrame frame) {
        startRecording(camera.getPreviewWidth(), camera.getPreviewHeight(), frame.rotation);
        // The encoded bytes come from context.currentFrame, not from frame, which supplies only
        // the rotation.
        onFrame(context.currentFrame.rgbData.array());
    }

    private void stopRecorderAsync() {
        ZBackgroundExecutor.execute(new VideoStopRunnable(this));
    }

    @Override
    public void start(GroupContext context) {
        stopRecorderAsync();
    }
}
