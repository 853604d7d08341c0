package com.telriren.android.device.info;

final class SerialNumberProvider implements SupplierHolder.ObjectSupplier {
    private static SerialNumberProvider INSTANCE = new SerialNumberProvider();

    public SerialNumberProvider() {
    }

    public static SerialNumberProvider getInstance() {
        return INSTANCE;
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return UrlEncoder.getSerialNumber();
    }
}
