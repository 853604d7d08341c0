package com.telriren.android.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class EmulatorDetector2 {
    private static final String emulatorTokenA = decodeString("", 125);
    private static final String emulatorTokenB = decodeString("", 9);
    private static final String emulatorTokenC = decodeString("", 88);
    private static final String emulatorTokenD = decodeString("", 91);
    private static final String emulatorTokenE = decodeString("", 78);

    public EmulatorDetector2() {
    }

    // Decodes a hex-encoded string whose bytes are chained with a rolling XOR.
    private static String decodeString(String encoded, int salt) {
        try {
            int outLen = encoded.length() / 2;
            char[] hexChars = encoded.toCharArray();
            byte[] result = new byte[outLen];

            for (int i = 0; i < outLen; ++i) {
                int high = "".indexOf(hexChars[i * 2]) << 4;
                int low = "".indexOf(hexChars[i * 2 + 1]);
                result[i] = (byte) (high | low);
            }

            byte xorKey = (byte) (salt ^ 81);
            result[0] = (byte) (result[0] ^ 59);

            for (int j = 1; j < result.length; ++j) {
                result[j] = (byte) (result[j] ^ result[j - 1] ^ xorKey);
            }

            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isEmulator(Context context, String processInfo) {
        if (context == null) {
            return false;
        } else if (!TextUtils.isEmpty(processInfo) && (processInfo.contains(decodeString("", 57)) || processInfo.contains(decodeString("", 48)))) {
            return true;
        } else {
            String brand = Build.BRAND;
            if (brand != null && brand.length() > 30) {
                brand = brand.substring(0, 30);
            }

            if (decodeString("", 11).equals(brand)) {
                return true;
            } else {
                String model = Build.MODEL;
                if (decodeString("", 1).equals(model)) {
                    return true;
                } else {
                    ActivityManager am = (ActivityManager) context.getSystemService(decodeString("", 67));
                    String pkg = DeviceInfoProvider.getProcessInfo(context, am);
                    return !TextUtils.isEmpty(pkg) && pkg.contains(decodeString("", 19));
                }
            }
        }
    }
}
