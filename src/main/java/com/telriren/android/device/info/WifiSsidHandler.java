package com.telriren.android.device.info;

import android.net.wifi.WifiInfo;

import com.telriren.android.shell.inter.InvokeHandler;

class WifiSsidHandler implements InvokeHandler {
    final WifiInfo wifiInfo;

    public WifiSsidHandler(WifiInfo wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    @Override // com.telriren.android.shell.inter.InvokeHandler
    public Object invoke() {
        return getSsid();
    }

    public String getSsid() {
        return this.wifiInfo.getSSID();
    }
}
