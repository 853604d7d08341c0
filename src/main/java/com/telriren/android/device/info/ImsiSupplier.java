package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

/** The SIM's IMSI; null without the phone permission. */
class ImsiSupplier implements DeviceInfo.ValueSupplier {
    final TelephonyManager telephonyManager;

    public ImsiSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        try {
            return telephonyManager.getSubscriberId();
        } catch (Throwable e) {
            return null;
        }
    }
}
