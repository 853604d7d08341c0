package com.telriren.android.device.info;

final class PrivateProvider implements SupplierHolder.ObjectSupplier {

    private PrivateProvider() {

    }

    public static PrivateProvider create() {
        return new PrivateProvider();
    }

    @Override
    public Object provide() {
        return DeviceFacade.getPrivateInfo();
    }
}
