package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

/** The call state (idle, ringing, off-hook); -1 when unreadable. */
class CallStateSupplier implements DeviceInfo.ValueSupplier {
    final TelephonyManager telephonyManager;

    public CallStateSupplier(TelephonyManager telephonyManager) {
        this.telephonyManager = telephonyManager;
    }

    @Override
    public Object get() {
        try {
            return Integer.valueOf(telephonyManager.getCallState());
        } catch (Throwable e) {
            return Integer.valueOf(-1);
        }
    }
}
