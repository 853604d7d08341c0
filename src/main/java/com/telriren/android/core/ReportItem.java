package com.telriren.android.core;

import android.text.TextUtils;

import com.telriren.android.device.probe.ServiceProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportItem {

    public String primaryKey;   // 主要键
    public String secondaryKey; // 次要键
    public String tertiaryKey;  // 第三键
    public String label;
    public String detail;
    public String source;   // 信息来源
    public long timestamp;  // 时间戳

    /**
     * 由 fromRecord 调用
     */
    private ReportItem(ServiceProvider serviceProvider, long timestamp) {
        primaryKey = serviceProvider.getAdvertisingId();
        secondaryKey = serviceProvider.getDeviceId();
        tertiaryKey = serviceProvider.getInstallId();
        label = serviceProvider.getVersion();
        detail = serviceProvider.getLegacyId();
        source = serviceProvider.getLogs();
        this.timestamp = timestamp;
    }

    public static ReportItem fromRecord(ServiceProvider serviceProvider, long timestamp) {
        return new ReportItem(serviceProvider, timestamp);
    }

    private ReportItem(String source, long timestamp) {
        this.source = source;
        this.timestamp = timestamp;
    }

    public static ReportItem create(String source, long timestamp) {
        return new ReportItem(source, timestamp);
    }

    // 解码十六进制编码并链式异或的字符串
    private static String decodeString(String encoded, int key) {
        try {
            int i = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[i];
            for (int j = 0; j < i; j++) {
                int k = j * 2;
                bytes[j] = ((byte) (("".indexOf(chars[k]) << 4) | "".indexOf(chars[(k + 1)])));
            }
            byte b = (byte) (key ^ 0x5F);
            bytes[0] = ((byte) (bytes[0] ^ 0x6F));
            for (int j = 1; j < i; j++) {
                bytes[j] = ((byte) (bytes[j] ^ bytes[(j - 1)] ^ b));
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public boolean isEmpty() {
        return primaryKey == null
                && secondaryKey == null
                && tertiaryKey == null
                && TextUtils.isEmpty(detail)
                && TextUtils.isEmpty(source);
    }

    /**
     * 将 reportItem 转换为一个 JSON 对象。
     */
    public JSONObject toJson() {
        if (isEmpty()) {
            return null;
        }

        try {
            JSONObject kind = new JSONObject();
            kind.put(decodeString("", 126), primaryKey);
            kind.put(decodeString("", 109), secondaryKey);
            kind.put(decodeString("", 10), tertiaryKey);
            kind.put(decodeString("", 91), label);
            kind.put(decodeString("", 102), detail);
            kind.put(decodeString("", 98), source);
            kind.put(decodeString("", 104), timestamp);
            JSONObject tokenPlaceholder = new JSONObject();
            tokenPlaceholder.put(decodeString("", 117), kind);
            return tokenPlaceholder;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public boolean hasAnyIdentifier() {
        return primaryKey != null || secondaryKey != null || tertiaryKey != null;
    }
}
