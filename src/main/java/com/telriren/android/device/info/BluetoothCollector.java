package com.telriren.android.device.info;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import org.json.JSONObject;

// Whether the device has a Bluetooth adapter and whether it is on.
final class BluetoothCollector {
    private BluetoothCollector() {
    }

    static String collect(Context context) {
        JSONObject bluetooth = new JSONObject();
        try {
            BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
            bluetooth.put("present", adapter != null);
            if (adapter != null) {
                bluetooth.put("enabled", adapter.isEnabled());
            }
        } catch (Throwable e) {
            // SecurityException without the Bluetooth permission.
        }
        return bluetooth.toString();
    }
}
