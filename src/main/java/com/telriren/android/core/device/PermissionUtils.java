package com.telriren.android.core.device;

import android.content.Context;
import android.os.Build;
import android.os.Process;

public class PermissionUtils {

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

            byte k = (byte) (key ^ 0x2d);
            byte p = (byte) (raw[0] ^ 0x18);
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
    public static final String decoded122 = decodeString("", 122);
    public static final String decoded100 = decodeString("", 100);
    public static final String decoded22 = decodeString("", 22);
    public static final String decoded126 = decodeString("", 126);
    public static final String decoded21 = decodeString("", 21);
    public static final String decoded15 = decodeString("", 15);
    public static final String decoded17 = decodeString("", 17);
    public static final String decoded49 = decodeString("", 49);
    public static final String decoded94 = decodeString("", 94);

    public static boolean isSdkAtLeast(int i) {
        if (Build.VERSION.SDK_INT >= i) {
            return true;
        }
        return false;
    }

    public static boolean isSdkBelow(int i) {
        if (Build.VERSION.SDK_INT < i) {
            return true;
        }
        return false;
    }

    public static boolean hasAllPermissions(Context context, String... p1) {
        int grantCount = 0;
        if(p1.length == 0) {
            return false;
        }
        for(String s : p1) {
            if(context.checkPermission(s, Process.myPid(), Process.myUid()) != 0) {
                return false;
            }
            grantCount++;
        }
        return (grantCount == p1.length);
    }

    public static boolean hasDefaultPermission(Context p1) {
        return hasPermission(p1, decodeString("", 43));
    }

    public static boolean hasPermission(Context p, String name) {
        return (p.checkPermission(name, Process.myPid(), Process.myUid()) == 0);
    }


    public static boolean hasAnyPermission(Context p1, String... p2) {
        boolean permissionGranted = false;
        if(p2.length == 0) {
            return false;
        }
        for(String s : p2) {
            if(p1.checkPermission(s, Process.myPid(), Process.myUid()) == 0) {
                permissionGranted = true;
            }
        }
        return permissionGranted;
    }
}
