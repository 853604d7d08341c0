package com.telriren.android.core.crypto;

import android.text.TextUtils;

import java.security.MessageDigest;

public class HashUtils {
    public static String digestPrefix(String content) {

        String value = digestText(content);
        if (TextUtils.isEmpty(value)) {
            return value;
        } else {
            return value.substring(0, 32);
        }
    }


    public static String digestText(String str) {
        String encry = "";
        try {
            byte[] data = str.getBytes(decodeString("", 106));
            encry = digestBytes(data);
        } catch (Exception e) {
        }
        return encry;
    }

    /**
     * 字符串解密
     */
    private static String decodeString(String str,int salt){
        try {
            int len = str.length() /2;
            char chars[] = str.toCharArray();
            byte bytes[] = new byte[len];
            for(int k = 0; k < len; k++){
                int a = (("".indexOf(chars[k * 2]))<<4) |(("".indexOf(chars[k * 2 + 1])));
                bytes[k] = (byte) a;
            }
            int xorKey = (byte) (109 ^ salt);
            bytes[0] = (byte)(bytes[0] ^ 0x58);
            for(int k = 1; k < len;k++){
                bytes[k] = (byte) (bytes[k] ^ bytes[k-1] ^ xorKey);
            }
            return new String(bytes,"");
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 计算摘要并转为16进制字符串
     */
    public static String digestBytes(byte[] data) {
        String encry = "";
        try {
            // 创建具有指定算法名称的信息摘要
            MessageDigest digest = MessageDigest.getInstance(decodeString("", 8));
            digest.update(data);
            // 产生摘要
            encry = toHex(digest.digest());
        } catch (Exception e) {

        }
        return encry;
    }

    /**
     * 将字节数组转成大写16进制字符串
     */
    public static String toHex(byte[] bytes) {
        if (bytes != null) {

            StringBuffer buffer = new StringBuffer();
            for (int m = 0; m < bytes.length; m++) {
                String s = Integer.toHexString(bytes[m] & 0xff);
                if (s.length() == 1)
                    s = "".concat(s);
                buffer.append(s.toUpperCase());
            }
            return buffer.toString();
        } else return "";

    }

    /**
     * 16进制字符串转byte数组   0A0FFA => [0x0A,0x0F,0xFA]
     *
     * @param inHex 待转换的Hex字符串
     * @return 转换后的byte数组结果
     */
    public static byte[] fromHex(String inHex) {
        byte[] result = null;
        if (inHex != null) {
            if (inHex.length() < 1) {
                return null;
            }
            result = new byte[inHex.length() / 2];
            for (int i = 0; i < inHex.length() / 2; i++) {
                int high = Integer.parseInt(inHex.substring(i * 2, i * 2 + 1), 16);
                int low = Integer.parseInt(inHex.substring(i * 2 + 1, i * 2 + 2), 16);
                result[i] = (byte) (high * 16 + low);
            }
        }
        return result;
    }

    /** The MD5 of the text (UTF-8) as hex; "" when it can't be computed. */
    public static String md5Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }
}
