package com.telriren.android.device.info;

final class DeviceIdProvider implements SupplierHolder.ObjectSupplier {
    private DeviceIdProvider() {
    }

    public static DeviceIdProvider create() {
        return new DeviceIdProvider();
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return UrlEncoder.getDeviceId();
    }
}
