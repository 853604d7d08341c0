package com.telriren.android.device.info;

import android.content.Context;

final class DeviceValueProvider implements SupplierHolder.ObjectSupplier {
    private final Context context;
    private int key;

    public static DeviceValueProvider create(Context ctx, int key) {
        return new DeviceValueProvider(ctx, key);
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return resolve();
    }

    private DeviceValueProvider(Context ctx, int key) {
        this.context = ctx;
        this.key = key;
    }

    public String resolve() {
        int code = key;
        if (code == 121) {
            return UrlEncoder.getDeviceValue(this.context);
        } else {
            if (code == 308) return UrlEncoder.getSecondaryDeviceValue();
        }
        return "";
    }
}
