package com.telriren.android.device.info;

final class NoArgSupplierFactory
        implements SupplierHolder.ObjectSupplier {

    private NoArgSupplierFactory() {
    }

    public static NoArgSupplierFactory create() {
        return new NoArgSupplierFactory();
    }

    @Override
    public Object get() {
        return DeviceFacade.createWifiEnabledHandler();
    }

}
