package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

/** The registered network's MCC+MNC. */
class NetworkSupplier implements DeviceInfo.ValueSupplier {
    final TelephonyManager telephonyManager;

    public NetworkSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        try {
            return telephonyManager.getNetworkOperator();
        } catch (Throwable e) {
            return null;
        }
    }
}
