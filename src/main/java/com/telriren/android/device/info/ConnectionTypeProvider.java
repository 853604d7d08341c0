package com.telriren.android.device.info;

final class ConnectionTypeProvider implements SupplierHolder.ObjectSupplier {
    private static ConnectionTypeProvider INSTANCE = new ConnectionTypeProvider();

    public ConnectionTypeProvider() {
    }

    public static ConnectionTypeProvider create() {
        return getInstance();
    }

    public static ConnectionTypeProvider getInstance(){
        return INSTANCE;
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return UrlEncoder.getConnectionType();
    }
}
