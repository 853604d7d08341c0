package com.telriren.android.device.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

final class NetworkStateProvider implements SupplierHolder.ObjectSupplier {
    private final ConnectivityManager connectivityManager;
    private final Context context;
    private final TelephonyManager telephonyManager;
    private final WifiManager wifiManager;

    public static NetworkStateProvider create(Context ctx, WifiManager wm, ConnectivityManager cm, TelephonyManager tm) {
        return new NetworkStateProvider(ctx,wm, cm, tm);
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return UrlEncoder.getNetworkState(this.context, this.wifiManager, this.connectivityManager, this.telephonyManager);
    }

    private NetworkStateProvider(Context ctx, WifiManager wm, ConnectivityManager cm, TelephonyManager tm) {
        context=ctx;
        this.wifiManager = wm;
        this.connectivityManager = cm;
        this.telephonyManager = tm;
    }
}
