package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

/** The phone type (none, GSM, CDMA, SIP); -1 when unreadable. */
class PhoneTypeSupplier implements DeviceInfo.ValueSupplier {
    final TelephonyManager telephonyManager;

    public PhoneTypeSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        try {
            return Integer.valueOf(telephonyManager.getPhoneType());
        } catch (Throwable e) {
            return Integer.valueOf(-1);
        }
    }
}
