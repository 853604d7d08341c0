package com.telriren.android.device.info;

/** Holds the supplier shape whose implementors answer get(). */
final class Suppliers {

    private Suppliers() {
    }

    interface ObjectSupplier extends SupplierHolder.ObjectSupplier {
        @Override
        Object get();
    }
}
