package com.telriren.android.device.info;

import android.telephony.TelephonyManager;

import com.telriren.android.shell.inter.InvokeHandler;

class PhoneCountHandler implements InvokeHandler {
    final TelephonyManager telephonyManager;

    public PhoneCountHandler(TelephonyManager tm){
        telephonyManager = tm;
    }
    @Override
    public Object invoke() {
        return getPhoneCount();
    }

    public Integer getPhoneCount(){
        return Integer.valueOf(telephonyManager.getPhoneCount());
    }
}
