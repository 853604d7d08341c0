package com.telriren.android.device.info;

import android.content.Context;

final class ContextSupplierFactory
        implements SupplierHolder.ObjectSupplier {

    public static ContextSupplierFactory create(Context c) {
        return new ContextSupplierFactory(c);
    }

    @Override
    public Object get() {
        return DeviceFacade.createWithContext(context);
    }

    private Context context;

    private ContextSupplierFactory(Context context) {
        this.context = context;
    }
}
