package com.telriren.android.device.info;

import android.content.Context;
import android.media.AudioManager;

import org.json.JSONObject;

// Audio mode (DeviceInfoUtil), ringer mode and music volume.
final class AudioCollector {
    private AudioCollector() {
    }

    static String collect(Context context) {
        JSONObject audio = new JSONObject();
        try {
            audio.put("mode", DeviceInfoUtil.getAudioMode(context));
        } catch (Throwable e) {
        }
        try {
            AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audio.put("ringer", manager.getRingerMode());
            audio.put("volume", manager.getStreamVolume(AudioManager.STREAM_MUSIC));
            audio.put("maxVolume", manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        } catch (Throwable e) {
        }
        return audio.toString();
    }
}
