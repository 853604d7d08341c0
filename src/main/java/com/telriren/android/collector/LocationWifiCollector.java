package com.telriren.android.collector;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.telriren.android.core.device.PermissionUtils;
import com.telriren.android.device.module.WirelessModule;

import org.json.JSONArray;

import java.util.List;
import java.util.Locale;

/** The collector ServiceRegistry keeps for location and Wi-Fi facts, over the class found at run time. */
public class LocationWifiCollector extends ReflectiveCollector implements WirelessModule {

    private static final int MAX_SCAN_RESULTS = 10;

    public LocationWifiCollector(Class<?> targetClass) {
        super(targetClass);
    }

    /** "latitude,longitude,accuracy,time" of the newest last-known fix; "" without permission or fix. */
    @Override
    public String getLocationInfo(Context context, LocationManager locationManager) {
        if (locationManager == null || !PermissionUtils.hasAnyPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return "";
        }
        Location newest = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (RuntimeException e) {
            return "";
        }
        if (newest == null) {
            return "";
        }
        return String.format(Locale.US, "%.6f,%.6f,%.1f,%d", newest.getLatitude(), newest.getLongitude(),
                newest.getAccuracy(), newest.getTime());
    }

    /** The first scan results as a JSON array of [ssid, bssid, level]; "" when there are none. */
    @Override
    public String getScanInfo(WifiManager wifiManager) {
        List<ScanResult> results;
        try {
            results = wifiManager == null ? null : wifiManager.getScanResults();
        } catch (RuntimeException e) {
            results = null;
        }
        if (results == null || results.isEmpty()) {
            return "";
        }
        JSONArray array = new JSONArray();
        for (int i = 0; i < results.size() && i < MAX_SCAN_RESULTS; i++) {
            ScanResult result = results.get(i);
            JSONArray entry = new JSONArray();
            entry.put(result.SSID == null ? "" : result.SSID);
            entry.put(result.BSSID == null ? "" : result.BSSID);
            entry.put(result.level);
            array.put(entry);
        }
        return array.toString();
    }

    /** The network name without its quotes; "" when unknown. */
    @Override
    public String getSsid(WifiInfo wifiInfo) {
        String ssid = wifiInfo == null ? null : wifiInfo.getSSID();
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The access point's MAC; "" when unknown or hidden by the platform. */
    @Override
    public String getBssid(WifiInfo wifiInfo) {
        String bssid = wifiInfo == null ? null : wifiInfo.getBSSID();
        if (bssid == null || "02:00:00:00:00:00".equals(bssid)) {
            return "";
        }
        return bssid;
    }
}
