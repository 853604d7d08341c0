package com.telriren.android.device.info;

final class StaticValueProvider implements SupplierHolder.ObjectSupplier {
    private static StaticValueProvider INSTANCE = new StaticValueProvider();

    public StaticValueProvider() {
    }

    public static StaticValueProvider getInstance() {
        return INSTANCE;
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return UrlEncoder.getStaticValue();
    }
}
