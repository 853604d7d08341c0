package com.telriren.android.core.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class InstalledAppChecker {

    private static final String packageNames = decodeString("", 125);
    private static final String packageConstantOne = decodeString("", 125);
    private static final String packageConstantTwo = decodeString("", 70);
    private static final String packageConstantThree = decodeString("", 59);
    private static final String packageConstantFour = decodeString("", 48);

    private static final String[] requiredPackages = {
            decodeString("", 71),
            decodeString("", 86),
            decodeString("", 22),
            decodeString("", 35),
            decodeString("", 107),
    };

    // Hex-decodes the input and undoes a chained XOR.
    private static String decodeString(String input, int key) {
        try {
            int length = input.length() / 2;
            char[] chars = input.toCharArray();

            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int high = "".indexOf(chars[index * 2]) << 4;
                int low = "".indexOf(chars[index * 2 + 1]);
                bytes[index] = (byte) (high | low);
            }

            byte xorKey = (byte) (key ^ 0x70);
            byte previous = (byte) (bytes[0] ^ (byte) 0x39);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                byte current = bytes[index];
                previous = (byte) (previous ^ xorKey ^ current);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean hasRequiredPackages(PackageManager packageManager) {
        int foundCount = 0;
        for (String pkg : requiredPackages) {
            PackageInfo packageInfo = DeviceInfoProvider.getPackageInfo(packageManager, pkg);
            if (packageInfo != null) {
                foundCount++;
            }
        }
        return foundCount >= 3;
    }
}
