/*
 * Checks NDK support on the background executor. If supported, it releases the camera view,
 * switches to camera 1 and schedules NdkSuccessRunnable; otherwise it releases ndkLatch and
 * reports.
 */
package com.alipay.zoloz.zface.group.collect;

import com.alipay.zoloz.hardware.camera2.Camera2Support;
import com.alipay.zoloz.zface.executor.ZBackgroundExecutor;

import java.util.Map;

class NdkSwitchRunnable implements Runnable {
    final NdkCameraTask task;
    final Map params;

    public NdkSwitchRunnable(NdkCameraTask task, Map params) {
        this.task = task;
        this.params = params;
    }

    @Override
    public void run() {
        boolean isSupportNdk = Camera2Support.detect(NdkCameraTask.getContext(task).appContext).supportNdk;
        // 支持ndk，预览前重启成相机1
        if (isSupportNdk) {
            NdkCameraTask.getContext(task).cameraControl.releaseCameraView();
            NdkCameraTask.getContext(task).cameraControl.switchToCamera1(false);
            // The 1500 ms delay separates the camera switch from the NDK collection, and ndkLatch
            // stays held until that runnable runs.
            ZBackgroundExecutor.executeDelayed(new NdkSuccessRunnable(this), 1500L);
        } else {
            NdkCameraTask.getContext(task).ndkLatch.countDown();
            NdkCameraTask.reportEndOf(task, "isSupportNdk is false");
        }
    }
}
