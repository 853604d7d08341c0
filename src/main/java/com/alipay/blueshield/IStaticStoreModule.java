package com.alipay.blueshield;

import android.content.Context;

/**
 * Protected store module as TrustedTerminalManager hands it out.
 */
public interface IStaticStoreModule {
    int initialize(Context appContext);

    int finitialize();

    String getCustomData(String salt, String source);
}
