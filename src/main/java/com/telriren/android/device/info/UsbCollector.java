package com.telriren.android.device.info;

import android.content.Context;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;

import org.json.JSONObject;

// Attached USB devices and accessories.
final class UsbCollector {
    private UsbCollector() {
    }

    static String collect(Context context) {
        JSONObject usb = new JSONObject();
        try {
            UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
            if (manager != null) {
                usb.put("devices", manager.getDeviceList().size());
                UsbAccessory[] accessories = manager.getAccessoryList();
                usb.put("accessories", accessories == null ? 0 : accessories.length);
            }
        } catch (Throwable e) {
        }
        return usb.toString();
    }
}
