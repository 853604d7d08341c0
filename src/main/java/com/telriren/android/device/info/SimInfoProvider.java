package com.telriren.android.device.info;

final class SimInfoProvider implements SupplierHolder.ObjectSupplier {
    private static SimInfoProvider INSTANCE = new SimInfoProvider();

    public SimInfoProvider() {
    }

    public static SimInfoProvider create() {
        return INSTANCE;
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return UrlEncoder.getSimInfo();
    }
}
