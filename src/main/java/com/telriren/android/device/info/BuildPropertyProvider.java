package com.telriren.android.device.info;

final class BuildPropertyProvider implements SupplierHolder.ObjectSupplier {
    private static BuildPropertyProvider INSTANCE = new BuildPropertyProvider();

    public BuildPropertyProvider() {
    }

    public static BuildPropertyProvider getInstance() {
        return INSTANCE;
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return UrlEncoder.getBuildProperty();
    }
}
