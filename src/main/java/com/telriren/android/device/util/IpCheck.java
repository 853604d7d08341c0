package com.telriren.android.device.util;

/** True when the network text is the Android emulator's own Wi-Fi name or NAT address. */
public final class IpCheck {

    private IpCheck() {
    }

    public static boolean matches(String networkText) {
        if (networkText == null) {
            return false;
        }
        String text = networkText.replace("\"", "").trim();
        return "AndroidWifi".equals(text) || text.startsWith("10.0.2.") || text.startsWith("10.0.3.");
    }
}
