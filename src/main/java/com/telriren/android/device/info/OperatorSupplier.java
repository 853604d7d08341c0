package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

/** The SIM operator's MCC+MNC. */
class OperatorSupplier implements DeviceInfo.ValueSupplier {
    final TelephonyManager telephonyManager;

    public OperatorSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        try {
            return telephonyManager.getSimOperator();
        } catch (Throwable e) {
            return null;
        }
    }
}
