package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

/** The number of SIM slots; 1 when unreadable. */
class SimCountSupplier implements DeviceInfo.ValueSupplier {
    final TelephonyManager telephonyManager;

    public SimCountSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        try {
            return new PhoneCountHandler(telephonyManager).getPhoneCount();
        } catch (Throwable e) {
            return Integer.valueOf(1);
        }
    }
}
