package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

/** The subscriber id; null without the phone permission. */
class SubscriberSupplier implements DeviceInfo.ValueSupplier {
    final TelephonyManager telephonyManager;

    public SubscriberSupplier(TelephonyManager telephonyManager) {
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
