package com.telriren.android.core.device;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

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

            byte k = (byte) (key ^ 0x30);
            byte p = (byte) (raw[0] ^ 0x27);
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

    private static final Pattern splitPattern = Pattern.compile(decodeString("", 33));

    public static List splitAll(String str, String sep)
    {
        List resultList = new ArrayList();
        if (str == null || str.length() == 0) {
            return resultList;
        }
        if (sep == null || sep.length() == 0) {
            resultList.add(str);
            return resultList;
        }
        if (str.equals(sep)){
            return resultList;
        }

        int index = -1;
        while ((index = str.indexOf(sep)) != -1) {
            if (index ==0) {
                str = str.substring(index+sep.length());
                continue;
            } else if (index > 0) {
                resultList.add(str.substring(0, index));
                str = str.substring(index+sep.length());
            }
        }
        if(!StringUtils.isBlank(str)) {
            resultList.add(str);
        }
        return resultList;
    }

    public static boolean isBlank(String str) {
        return (str == null || "".equals(str.trim()) || str.length() == 0);
    }

    public static boolean allEmpty(String... strings) {
        if(strings == null) {
            return true;
        }
        for(String str : strings) {
            if(str != null && !"".equals(str) && str.length() > 0) {
                return false;
            }
        }
        return true;
    }

    public static String reverse2(String source) {
        if(TextUtils.isEmpty(source)) {
            return source;
        }
        return new StringBuilder(source).reverse().toString();
    }

}
