package com.telriren.android.device.module;

import android.net.wifi.WifiInfo;

/** A collector that reads one named detail of the current Wi-Fi connection. */
public interface WifiDetailModule {

    String describe(WifiInfo wifiInfo, String key);
}
