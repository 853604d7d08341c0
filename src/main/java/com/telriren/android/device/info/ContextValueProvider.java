package com.telriren.android.device.info;

import android.content.Context;

final class ContextValueProvider implements SupplierHolder.ObjectSupplier {
    private final Context context;

    public static ContextValueProvider create(Context ctx) {
        return new ContextValueProvider(ctx);
    }

    @Override // com.telriren.android.device.info.SupplierHolder.ObjectSupplier
    public Object get() {
        return UrlEncoder.getContextValue(this.context);
    }

    private ContextValueProvider(Context ctx) {
        this.context = ctx;
    }
}
