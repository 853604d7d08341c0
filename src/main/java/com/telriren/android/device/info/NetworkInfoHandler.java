package com.telriren.android.device.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

final class NetworkInfoHandler implements ObjectSupplier {

	private Context context;

	private WifiManager wifiManager;

	private ConnectivityManager connectivityManager;

	 public static NetworkInfoHandler create(Context context,
			ConnectivityManager connectivityManager,
			WifiManager wifiManager) {
		 return new NetworkInfoHandler(context, connectivityManager, wifiManager);
	 }

	@Override
	public Object get() {
		return DeviceFacade.getNetworkInfo(context, connectivityManager, wifiManager);
	}

	private NetworkInfoHandler(Context context,
			ConnectivityManager connectivityManager,
			WifiManager wifiManager) {
		this.context = context;
		this.connectivityManager = connectivityManager;
		this.wifiManager = wifiManager;
	}
}
