package com.telriren.android.device.info;

import android.bluetooth.BluetoothAdapter;

import com.telriren.android.shell.inter.InvokeHandler;

/** The default Bluetooth adapter, or null on a device without one. */
class BluetoothAdapterCall implements InvokeHandler {

    public BluetoothAdapterCall() {
    }

    @Override
    public Object invoke() {
        return getDefaultAdapter();
    }

    public BluetoothAdapter getDefaultAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }
}
