package com.telriren.android.device.info;

import android.content.Context;
import android.location.LocationManager;

import org.json.JSONObject;

// Location state (providers on, permissions) and location info, from DeviceInfoUtil.
final class LocationCollector {
    private LocationCollector() {
    }

    static String collect(Context context, int locationMode) {
        JSONObject location = new JSONObject();
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            location.put("mode", locationMode);
            location.put("state", DeviceInfoUtil.getLocationState(context, manager));
            location.put("info", DeviceInfoUtil.getLocationInfo(context, manager));
        } catch (Throwable e) {
        }
        return location.toString();
    }
}
