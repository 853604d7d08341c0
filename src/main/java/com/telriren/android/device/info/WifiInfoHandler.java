package com.telriren.android.device.info;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.telriren.android.shell.inter.InvokeHandler;

class WifiInfoHandler implements InvokeHandler {
	final WifiManager wifiManager;

	@Override
	public Object invoke() {
		return this.getWifiInfo();
	}

	public WifiInfoHandler(WifiManager wifiManager) {
		this.wifiManager = wifiManager;
	}

	public WifiInfo getWifiInfo() {
		return this.wifiManager.getConnectionInfo();
	}
}
