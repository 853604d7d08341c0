/*
 * Finishes the NDK path after the switch delay: collects NDK camera data with the stored params,
 * then releases ndkLatch and records success.
 */
package com.alipay.zoloz.zface.group.collect;

class NdkSuccessRunnable implements Runnable {
    final NdkSwitchRunnable step;

    public NdkSuccessRunnable(NdkSwitchRunnable step) {
        this.step = step;
    }

    @Override
    public void run() {
        NdkCameraTask.getContext(step.task).collectNdkCamera(step.params);
        NdkCameraTask.getContext(step.task).ndkLatch.countDown();
        NdkCameraTask.reportEndOf(step.task, "collectSuccess");
    }
}
