package com.telriren.android.device.info;

final class DefaultValueSupplier implements Suppliers.ObjectSupplier {

    private DefaultValueSupplier() {
    }


    public static DefaultValueSupplier create() {
        return new DefaultValueSupplier();
    }

    @Override
    public Object get() {
        return UrlEncoder.defaultValue();
    }
}
