package com.telriren.android.device.info;

/** A deferred value whose implementors answer get(). */
interface ObjectSupplier extends SupplierHolder.ObjectSupplier {
    @Override
    Object get();
}
