package com.telriren.android.device.info;

import android.content.Context;

final class SimInfoProvider implements SupplierHolder.ObjectSupplier {
    private static SimInfoProvider INSTANCE = new SimInfoProvider();

    public SimInfoProvider() {
    }

    public static SimInfoProvider create() {
        return INSTANCE;
    }

    public static SimInfoProvider getInstance() {
        return INSTANCE;
    }

    public String getSimInfo(Context context) {
        return UrlEncoder.getSimInfo(context);
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return UrlEncoder.getSimInfo();
    }
}
