package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

/** The SIM operator's name. */
class OperatorNameSupplier implements DeviceInfo.ValueSupplier {
    final TelephonyManager telephonyManager;

    public OperatorNameSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        try {
            return telephonyManager.getSimOperatorName();
        } catch (Throwable e) {
            return null;
        }
    }
}
