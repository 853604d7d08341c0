package com.telriren.android.device.probe.binder;

/** The package whose signature the vendor signature check reads: the same own package as DeviceIdProvider's. */
final class SignatureIdProvider {

    private SignatureIdProvider() {
    }

    static String getPackageName() {
        return DeviceIdProvider.getPackageName();
    }
}
