package com.telriren.android.device.info;

import android.content.Context;

final class ContextBoundProvider implements SupplierHolder.ObjectSupplier {
    private final Context context;

    public static ContextBoundProvider of(Context context) {
        return new ContextBoundProvider(context);
    }

    @Override
    public Object provide() {
        return DeviceFacade.getBoundInfo(context);
    }



    private ContextBoundProvider(Context context) {
        this.context = context;
    }
}
