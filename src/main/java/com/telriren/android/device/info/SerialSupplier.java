package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

/** The SIM's serial number (ICCID); null without the phone permission. */
class SerialSupplier implements DeviceInfo.ValueSupplier {
    final TelephonyManager telephonyManager;

    public SerialSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        try {
            return telephonyManager.getSimSerialNumber();
        } catch (Throwable e) {
            return null;
        }
    }
}
