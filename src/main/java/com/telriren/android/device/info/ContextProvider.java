package com.telriren.android.device.info;

import android.content.Context;

final class ContextProvider implements SupplierHolder.ObjectSupplier {
    private final Context context;

    public static ContextProvider of(Context context) {
        return new ContextProvider(context);
    }

    @Override
    public Object provide() {
        return DeviceFacade.getContextInfo(context);
    }

    private ContextProvider(Context context) {
        this.context = context;
    }
}
