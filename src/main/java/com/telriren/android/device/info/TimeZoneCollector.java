package com.telriren.android.device.info;

import java.util.TimeZone;

import org.json.JSONObject;

// The default time zone and its current offset in minutes.
final class TimeZoneCollector {
    private TimeZoneCollector() {
    }

    static String collect() {
        JSONObject zone = new JSONObject();
        try {
            TimeZone timeZone = TimeZone.getDefault();
            zone.put("id", timeZone.getID());
            zone.put("offsetMinutes", timeZone.getOffset(System.currentTimeMillis()) / 60000);
        } catch (Throwable e) {
        }
        return zone.toString();
    }
}
