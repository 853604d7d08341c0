package com.telriren.android.device.info;

final class ProviderSingleton implements SupplierHolder.ObjectSupplier {
    private static ProviderSingleton instance = new ProviderSingleton();

    public ProviderSingleton() {}

    public static ProviderSingleton getInstance() {
        return instance;
    }

    @Override
    public Object provide() {
        return DeviceFacade.getDeviceInfo();
    }
}
