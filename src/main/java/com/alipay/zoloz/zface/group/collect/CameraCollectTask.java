/*
 * Runs a timed camera collection. start reads a comma-separated camera parameter type string from
 * the collection protocol and parses it into one list of camera parameters per frame. It then
 * schedules the frame runnable at a fixed delay and applies the first list to the context's
 * camera. The runnable reads and advances the frame index, reports frames and ends the run through
 * the static accessors. When start finds no camera parameters or fails, it counts down the
 * context's collect latch itself; otherwise stop does, so waiters are released in each case.
 */
package com.alipay.zoloz.zface.group.collect;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.zoloz.hardware.camera.impl.CameraParam;
import com.alipay.zoloz.hardware.camera.impl.params.CameraParamsHelper;
import com.alipay.zoloz.zface.group.GroupContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CameraCollectTask implements CollectTask {

    public List<List<CameraParam>> cameraParams;
    protected int interval;
    private int frameIndex;
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    private ScheduledFuture<?> future;
    private GroupContext context;
    Runnable frameRunnable = new CameraFrameRunnable(this);

    // Accessors used by CameraFrameRunnable
    public static int getFrameIndex(CameraCollectTask task) {
        return task.frameIndex;
    }

    public static void stopOf(CameraCollectTask task) {
        task.stop();
    }

    public static void reportFrameOf(CameraCollectTask task, int frameIndex, String frameType) {
        task.reportFrame(frameIndex, frameType);
    }

    public static GroupContext getContext(CameraCollectTask task) {
        return task.context;
    }

    /**
     * Post-increment returns the index before advancing, so a caller at index 0 gets 0 and the
     * field becomes 1.
     */
    public static int incrementFrameIndex(CameraCollectTask task) {
        return task.frameIndex++;
    }

    @Override
    public void start(final GroupContext context) {
        updateInterval(context);
        this.context = context;
        // Reset so the first parameter list applied in start is entry 0.
        this.frameIndex = 0;
        // Without camera parameters nothing is scheduled and the latch is released at once.
        if (CameraParamsHelper.hasCameraParams(context.extParams)) {
            String collCameraType = null;
            try {
                collCameraType = context.getProtocol().getColl().cameraParamsTypeAndroid;
                // 获取相机参数列表
                cameraParams = CameraParamsHelper.parseFrameTypes(Arrays.asList(collCameraType.split(",")));

                // 开始定时任取相机的N帧数据
                future = executor.scheduleWithFixedDelay(frameRunnable, interval, interval, TimeUnit.MILLISECONDS);

                // 为第一帧设置相机参数
                applyCameraParams(cameraParams.get(frameIndex));
            } catch (Exception e) {
                // Any failure while parsing, scheduling or applying ends here; collCameraType
                // stays null if the protocol read itself threw, and the latch is still counted
                // down so waiters do not block.
                BioLog.e(e);
                HashMap<String, String> extMap = new HashMap<>();
                extMap.put("msg", e.getMessage());
                extMap.put("collCameraType", collCameraType);
                context.recordEvent("collectCameraTaskError", extMap);
                context.collectLatch.countDown();
            }
        } else {
            context.collectLatch.countDown();
        }
    }

    private void updateInterval(GroupContext context) {
        // 800 ms is the floor; a protocol time of 500 gives 800, while 1200 gives 1200.
        interval = 800;
        if (context.getProtocol() != null && context.getProtocol().getColl() != null) {
            interval = Math.max(context.getProtocol().getColl().getFalconCollectTime(), 800);
        }
    }

    private void reportFrame(int frameIndex, String frameType) {
        HashMap<String, String> extMap = new HashMap<>();
        extMap.put("index", String.valueOf(frameIndex));
        extMap.put("subType", frameType);
        context.recordEvent("collectCameraTask", extMap);
    }

    private void reportEnd() {
        HashMap<String, String> extMap = new HashMap<>();
        context.recordEvent("collectCameraTaskEnd", extMap);
    }

    private void stop() {
        // cancel(false) lets an in-progress frame run finish; shutdown then stops the
        // single-thread executor from running anything more.
        future.cancel(false);
        executor.shutdown();
        context.onCameraCollectEnd();
        context.collectLatch.countDown();
        reportEnd();
        long end = System.currentTimeMillis();
    }

    public void applyCameraParams(List<CameraParam> params) {
        // With no camera on the context, the parameters are dropped without error.
        if (context.camera != null) {
            context.camera.setCameraParams(params);
        }
    }
}
