package com.telriren.android.core.loader;

import android.text.TextUtils;

import com.telriren.android.common.HttpClient;
import com.telriren.android.device.info.DeviceInfoCache;

import java.util.List;
import java.util.Map;

class ConfigListener implements HttpClient.HeadersCallback {

    @Override
    public void onHeaders(Map header) {
        if (header != null) {
            try {
                List values = (List) header.get(decodeString("", 20));
                if (values != null && values.size() > 0) {
                    int count = values.size();
                    for (int i = 0; i < count; i++) {
                        String item = (String) values.get(i);
                        if (item.contains(decodeString("", 104))) {
                            String[] temp = item.split(decodeString("", 27));
                            for (String line : temp) {
                                if (line.startsWith(decodeString("", 51))) {
                                    String cacheId = line.substring(5, line.length());
                                    if (!TextUtils.isEmpty(cacheId)) {
                                        DeviceInfoCache.getInstance().setCachedId(cacheId);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }

    private static String decodeString(String src, int key){
        try {
            int len = src.length() / 2;
            char[] parts = src.toCharArray();
            byte[] buf = new byte[len];

            for(int i = 0; i < len; ++i) {
                buf[i] = (byte)("".indexOf(parts[2 * i]) << 4 | "".indexOf(parts[2 * i + 1]));
            }

            byte x = (byte)(key ^ 71);
            byte p0 = (byte)(buf[0] ^ 73);
            buf[0] = p0;
            for(int i = 1; i < len; ++i) {
                byte p = (byte)(p0 ^ buf[i] ^ x);
                p0 = p;
                buf[i] = p;
            }
            return new String(buf, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public ConfigListener() {
    }

}
