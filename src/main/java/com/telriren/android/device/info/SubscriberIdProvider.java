package com.telriren.android.device.info;

final class SubscriberIdProvider implements SupplierHolder.ObjectSupplier {
    private SubscriberIdProvider() {
    }

    public static SubscriberIdProvider create() {
        return new SubscriberIdProvider();
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return UrlEncoder.getSubscriberId();
    }
}
