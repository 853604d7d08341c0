package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

/** The SIM state as text. */
class SimStateSupplier implements DeviceInfo.ValueSupplier {
    final TelephonyManager telephonyManager;

    public SimStateSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        try {
            return String.valueOf(telephonyManager.getSimState());
        } catch (Throwable e) {
            return null;
        }
    }
}
