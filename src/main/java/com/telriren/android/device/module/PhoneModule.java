package com.telriren.android.device.module;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Map;

/** A collector of telephony facts: the per-SIM identifiers and a short description of the active SIMs. */
public interface PhoneModule {

    /** The telephony values keyed as TelephonyInfo.KEYS. */
    Map collect(Context context, TelephonyManager telephonyManager);

    String getSimDetail(Context context);
}
