package com.alipay.blueshield;

import android.content.Context;

/**
 * Module that creates trusted-execution engines; SafeOtpModule asks for one to compare OTPs.
 */
public interface ITrustedEngineModule {
    ITrustedEngine createEngine(Context context, String picName, String engineName);

    interface ITrustedEngine {
        Object invoke(String command, Class resultType, Object[] args);
    }
}
