package com.telriren.android.device.info;

final class HandlerSupplierFactory
        implements SupplierHolder.ObjectSupplier {

    private HandlerSupplierFactory() {
    }

    public static HandlerSupplierFactory create() {
        return new HandlerSupplierFactory();
    }

    @Override
    public Object get() {
        return DeviceFacade.createHandler();
    }

}
