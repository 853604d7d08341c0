package com.telriren.android.device.info;

import android.content.Context;

final class WifiEnabledProvider implements SupplierHolder.ObjectSupplier {
    private Context context;

    public static WifiEnabledProvider create(Context context) {
        return new WifiEnabledProvider(context);
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return isWifiEnabled();
    }

    private WifiEnabledProvider(Context context) {
        this.context = context;
    }

    public Boolean isWifiEnabled() {
        return UrlEncoder.isWifiEnabled(context);
    }
}
