/*
 * Marks an active recorder as awaiting completion and then stops it, on the background executor;
 * when no recorder was started it does nothing and releases no latch.
 */
package com.alipay.zoloz.zface.group.collect;

import com.alipay.zoloz.video.VideoRecorder;

import java.util.Objects;

class VideoStopRunnable implements Runnable {
    final VideoCollectTask owner;

    public VideoStopRunnable(VideoCollectTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (VideoCollectTask.getRecorder(owner) != null) {
            Objects.toString(VideoCollectTask.getRecorder(owner));
            VideoCollectTask.getRecorder(owner).setState(VideoRecorder.State.AWAITING_COMPLETION);
            VideoCollectTask.getRecorder(owner).stop();
        }
    }
}
