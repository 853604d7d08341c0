package com.telriren.android.device.info;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telriren.android.shell.inter.InvokeHandler;

class ActiveNetworkHandler implements InvokeHandler {
    final ConnectivityManager connectivityManager;

    public ActiveNetworkHandler(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override // com.telriren.android.shell.inter.InvokeHandler
    public Object invoke() {
        return getActiveNetworkInfo();
    }

    public NetworkInfo getActiveNetworkInfo() {
        return this.connectivityManager.getActiveNetworkInfo();
    }
}
