package com.telriren.android.device.info;

import android.os.Build;
import android.telephony.TelephonyManager;

/** The first slot's IMEI; null without the phone permission. */
class ImeiSupplier implements DeviceInfo.ValueSupplier {
    final TelephonyManager telephonyManager;

    public ImeiSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        try {
            return Build.VERSION.SDK_INT >= 26 ? telephonyManager.getImei() : telephonyManager.getDeviceId();
        } catch (Throwable e) {
            return null;
        }
    }
}
