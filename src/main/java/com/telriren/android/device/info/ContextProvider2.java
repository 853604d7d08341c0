package com.telriren.android.device.info;

import android.content.Context;

final class ContextProvider2 implements SupplierHolder.ObjectSupplier {
    private final Context context;

    public static ContextProvider2 create(Context context) {
        return new ContextProvider2(context);
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return UrlEncoder.getContextInfo(this.context);
    }

    private ContextProvider2(Context context) {
        this.context = context;
    }
}
