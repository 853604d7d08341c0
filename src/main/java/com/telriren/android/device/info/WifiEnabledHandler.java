package com.telriren.android.device.info;

import android.net.wifi.WifiManager;

import com.telriren.android.shell.inter.InvokeHandler;

class WifiEnabledHandler implements InvokeHandler {

    final WifiManager wifiManager;

    public WifiEnabledHandler(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public Object invoke() {
        return checkWifiEnabled();
    }

    public Boolean checkWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }
}
