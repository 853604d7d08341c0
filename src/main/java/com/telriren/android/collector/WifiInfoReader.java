package com.telriren.android.collector;

import android.net.wifi.WifiInfo;

import com.telriren.android.device.module.WifiDetailModule;
import com.telriren.android.settings.config.SdkConfig;

public class WifiInfoReader extends ReflectiveCollector implements WifiDetailModule {
    public static final String TAG = decodeString("",3);

    public WifiInfoReader(Class<?> targetClass) {
        super(targetClass);
        primaryName = decodeString("",38);
        secondaryName = decodeString("",111);
    }

    public String readWifiField(WifiInfo info, String key) {
        String methodName = decodeString("",10);
        Object enabled = SdkConfig.enabled;
        return (String) invokeMethod(methodName, info, key, enabled);
    }

    @Override
    public String describe(WifiInfo info, String key) {
        return readWifiField(info, key);
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with a key derived from the seed.
    private static String decodeString(String encoded, int seed) {
        try {
            int len = encoded.length();
            int i2 = len / 2;
            char[] charArray = encoded.toCharArray();
            byte[] b = new byte[i2];

            for(int i3 = 0; i3 < i2; ++i3) {
                int i4 = i3 * 2;
                int i5 = "".indexOf(charArray[i4]) << 4;
                b[i3] = (byte)(i5 | "".indexOf(charArray[i4 + 1]));
            }

            byte key = (byte)(seed ^ 0x69);
            byte b0 = b[0];
            int k = 1;
            byte b2 = (byte)(b0 ^ 7);
            b[0] = b2;

            for(; k < i2; ++k) {
                b2 = (byte)(b2 ^ b[k] ^ key);
                b[k] = b2;
            }

            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
