package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

/** The subscriber id (the IMSI); null without the phone permission. */
class SubscriberSupplier extends ImsiSupplier {

    public SubscriberSupplier(TelephonyManager telephonyManager) {
        super(telephonyManager);
    }
}
