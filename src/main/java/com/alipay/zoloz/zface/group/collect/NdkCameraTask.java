/*
 * Runs an NDK camera collection only when the protocol's acType is "hc1", handing the work to
 * NdkSwitchRunnable on the background executor; any other type releases ndkLatch at once. The
 * static accessors let that runnable and NdkSuccessRunnable reach the context and the end
 * reporting.
 */
package com.alipay.zoloz.zface.group.collect;

import app.task.BioServiceBinder;
import com.alipay.zoloz.hardware.camera2.Camera2Support;
import com.alipay.zoloz.zface.executor.ZBackgroundExecutor;
import com.alipay.zoloz.zface.group.GroupContext;

import java.util.HashMap;
import java.util.Map;

public class NdkCameraTask implements CollectTask {

    private GroupContext context;

    // Accessors used by NdkSwitchRunnable and NdkSuccessRunnable
    public static GroupContext getContext(NdkCameraTask task) {
        return task.context;
    }

    public static void reportEndOf(NdkCameraTask task, String msg) {
        task.reportEnd(msg);
    }

    @Override
    public void start(final GroupContext context) {
        this.context = context;
        if ("hc1".equals(context.getProtocol().getColl().getAcType())) {
            startNdkCollect(context.extParams);
        } else {
            context.ndkLatch.countDown();
            reportEnd("no need to collect");
        }
    }

    private void startNdkCollect(final Map<String, Object> extMap) {
        ZBackgroundExecutor.execute(new NdkSwitchRunnable(this, extMap));
    }

    private void reportEnd(String msg) {
        HashMap<String, String> extMap = BioServiceBinder.singleEntryMap("msg", msg);
        context.recordEvent("collectNdkCameraTaskEnd", extMap);
    }

    /**
     * This and releaseCamera both read context, so start must have run first.
     */
    public void switchToCamera1() {
        if (isNdkSupported()) {
            context.cameraControl.switchToCamera1(true);
        }
    }

    private boolean isNdkSupported() {
        // Same acType check as start plus a device NDK support probe; if either fails, the public
        // camera methods do nothing.
        return "hc1".equals(context.getProtocol().getColl().getAcType())
                && Camera2Support.detect(context.appContext).supportNdk;
    }

    public void releaseCamera() {
        if (isNdkSupported()) {
            context.cameraControl.releaseCameraView();
        }
    }
}
