package com.telriren.android.device.probe2;

import androidx.annotation.NonNull;

/**
 * 标志字符串及其时间戳
 */
public class TimedLabel {
    private String label;
    private long timestamp;

    public String getLabel() {
        return label;
    }



    private static String decode(String var,int key)
    {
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
            byte initialXor = (byte) (key ^ 1);
            byte xorFirst = (byte) (bytes[0] ^ 36);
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

    public TimedLabel(String lb, long ts) {
        this.label=lb;
        this.timestamp=ts;
    }

    @NonNull
    public String toString(){
        return String.valueOf(this.getTimestamp())+decode("",40)+this.getLabel();
    }

    public long getTimestamp() {
        return timestamp;
    }
}
