/*
 * Performs one tick of the camera collection schedule: collects and reports the frame for the
 * current index, advances the index and applies the next parameter group ahead of time.
 */
package com.alipay.zoloz.zface.group.collect;

import com.alipay.zoloz.hardware.camera.impl.params.CameraParamsHelper;

class CameraFrameRunnable implements Runnable {
    final CameraCollectTask owner;

    public CameraFrameRunnable(CameraCollectTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // With 3 groups, ticks one to three collect frames 0, 1 and 2, and the fourth tick finds
        // the index at 3 and stops the task.
        if (CameraCollectTask.getFrameIndex(owner) < owner.cameraParams.size()) {
            String frameType = CameraParamsHelper
                    .joinCameraNames(owner.cameraParams.get(CameraCollectTask.getFrameIndex(owner)));
            long start = System.currentTimeMillis();

            CameraCollectTask.getFrameIndex(owner);
            CameraCollectTask.getContext(owner).collectFrame(frameType, CameraCollectTask.getContext(owner).extParams);
            CameraCollectTask.reportFrameOf(owner, CameraCollectTask.getFrameIndex(owner), frameType);

            CameraCollectTask.incrementFrameIndex(owner);
            // Applying the next group now gives the camera a full interval to settle before that
            // frame is collected.
            if (CameraCollectTask.getFrameIndex(owner) < owner.cameraParams.size()) {
                CameraCollectTask.getFrameIndex(owner);
                owner.applyCameraParams(owner.cameraParams.get(CameraCollectTask.getFrameIndex(owner)));
            }
        } else {
            // 所有帧都取完后停止定时任务
            CameraCollectTask.stopOf(owner);
        }
    }
}
