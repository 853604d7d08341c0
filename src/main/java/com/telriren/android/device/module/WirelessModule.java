package com.telriren.android.device.module;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/** A collector of location and Wi-Fi facts. */
public interface WirelessModule {

    String getLocationInfo(Context context, LocationManager locationManager);

    String getScanInfo(WifiManager wifiManager);

    String getSsid(WifiInfo wifiInfo);

    String getBssid(WifiInfo wifiInfo);
}
