package com.alipay.blueshield;

import android.content.Context;

/**
 * OTP module as TrustedTerminalManager hands it out.
 */
public interface ISafeOtpModule {
    int initialize(Context context);

    int finitialize();

    String getOtpCommon(int mode, String sms, String str, long n, int timeStep, int digits);
}
