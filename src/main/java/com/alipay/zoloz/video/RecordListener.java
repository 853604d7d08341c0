package com.alipay.zoloz.video;

import android.net.Uri;

import java.util.HashMap;

/**
 * Events of a VideoRecorder; onVideoResult's reason is "ready", "discard" or "timeout".
 */
public interface RecordListener {
    void onInit();

    void onVideoResult(Uri uri, String reason);

    void onError(String errorCode, String errorMsg);

    void onLog(String log);

    void onRecordEnd(HashMap<String, String> performance);

    void onRecordStart(HashMap<String, String> performance);
}
