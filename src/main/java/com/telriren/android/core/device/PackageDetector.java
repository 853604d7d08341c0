package com.telriren.android.core.device;

import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageDetector {

    // Two alphabet indices form one byte; the bytes are then unchained with a running XOR.
    private static String decodeString(String encoded, int key) {
        String decoded = "";
        try {
            int len = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] raw = new byte[len];

            for (int i = 0; i < len; i++) {
                raw[i] = (byte) ((("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1])));
            }

            byte k = (byte) (key ^ 0x78);
            byte p = (byte) (raw[0] ^ 0x04);
            raw[0] = p;
            for (int i = 1; i < len; i++) {
                p = (byte) (raw[i] ^ p ^ k);
                raw[i] = p;
            }
            decoded = new String(raw, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return decoded;
    }

    private static final String decoded58 = decodeString("", 58);

    private static final String decoded3 = decodeString("", 3);

    public static boolean isSuspiciousPackage(PackageManager manager, String ipLen) {
        if (DeviceInfoProvider.getPackageInfo(manager, decodeString("", 71)) != null) {
            return true;
        } else if (!TextUtils.isEmpty(ipLen)
                && ipLen.contains(decodeString("", 48))) {
            return true;
        }
        return false;
    }
}
