/*
 * Maps recorder callbacks onto the collection context: the final result string, the video blob and
 * event records.
 */
package com.alipay.zoloz.zface.group.collect;

import android.net.Uri;

import app.task.BioServiceBinder;
import com.alipay.zoloz.video.RecordListener;

import java.util.HashMap;

class VideoRecordListener implements RecordListener {
    final VideoCollectTask owner;

    public VideoRecordListener(VideoCollectTask owner) {
        this.owner = owner;
    }

    /**
     * Nothing is needed when the recorder finishes initialising.
     */
    @Override
    public void onInit() {
    }

    @Override
    public void onVideoResult(Uri uri, String reason) {
        // Only "ready" and "timeout" release collectLatch: ready does so through finishVideo with
        // the blob added, and timeout does so without any blob. "discard" only records an event,
        // and other reasons are ignored.
        if (reason.equals("ready")) {
            VideoCollectTask.getContext(owner).videoResult = "SUCCESS";
            VideoCollectTask.finishVideoOf(owner);
        } else if (reason.equals("discard")) {
            HashMap<String, String> extMap = BioServiceBinder.singleEntryMap("closeFile", "reinit");
            VideoCollectTask.getContext(owner).recordEvent("recordVideoException", extMap);
        } else if (reason.equals("timeout")) {
            VideoCollectTask.getContext(owner).videoResult = "OTHER_REASON_VideoTimeout";
            VideoCollectTask.getContext(owner).collectLatch.countDown();
        }
    }


    @Override
    public void onError(String errorCode, String errorMsg) {
        // Sets the failure result and records the error, but does not release collectLatch.
        VideoCollectTask.getContext(owner).videoResult = "OTHER_REASON_EncodeError";
        HashMap<String, String> extMap = BioServiceBinder.twoEntryMap("message", errorMsg, "code", errorCode);
        VideoCollectTask.getContext(owner).recordEvent("recordVideoException", extMap);
    }

    @Override
    public void onLog(String log) {
        HashMap<String, String> extMap = BioServiceBinder.singleEntryMap("message", log);
        VideoCollectTask.getContext(owner).recordEvent("VideoInfo", extMap);
    }

    /**
     * The recorder's performance map is passed through unchanged as the event data.
     */
    @Override
    public void onRecordEnd(HashMap<String, String> performance) {
        VideoCollectTask.getContext(owner).recordEvent("endRecordVideo", performance);
    }

    @Override
    public void onRecordStart(HashMap<String, String> performance) {
        VideoCollectTask.getContext(owner).recordEvent("startRecordVideo", performance);
    }
}
