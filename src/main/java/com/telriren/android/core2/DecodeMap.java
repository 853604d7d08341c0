package com.telriren.android.core2;

import java.util.HashMap;

class DecodeMap extends HashMap {
    final SdkVersionInfo loader;

    public DecodeMap(SdkVersionInfo loader1) {
        loader=loader1;
        put(decode("",114), decode("",37));
        put(decode("",116), decode("",62));
        put(decode("",90), decode("",52));
        put(decode("",88), decode("",86));
        put(decode("",92), decode("",72));
        put(decode("",104), decode("",36));
        put(decode("",35), decode("",62));
        put(decode("",102), decode("",98));
        put(decode("",23), decode("",53));
        put(decode("",41), decode("",5));
    }

    // 解密
    private static String decode(String var, int key) {
        try {
            int length = var.length();
            int len2 = length / 2;
            char[] ca = var.toCharArray();
            byte[] bytes = new byte[len2];
            for (int i = 0; i < len2; i++) {
                int i2 = i * 2;
                int b = (("".indexOf(ca[i2]) << 4) | ("".indexOf(ca[i2 + 1])));
                bytes[i] = (byte) b;
            }
            byte initialXor = (byte) (key ^ 0x37);
            byte xorFirst = (byte) (bytes[0] ^ 92);
            bytes[0] = xorFirst;
            for (int i = 1; i < bytes.length; i++) {
                byte temp = bytes[i];
                xorFirst = (byte) (xorFirst ^ temp ^ initialXor);
                bytes[i] = xorFirst;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


}
