package com.telriren.android.core.crypto;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {

    private static final String firstPreset = decodeString("", 47);

    private static final String secondPreset = decodeString("",115);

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
            int xorKey = (byte) (1 ^ salt);
            // 首字节保持原值，后续字节与前一字节链式异或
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
     * 直接得到字节数组
     */
    public static byte[] decryptHex(byte[] content, byte[] key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        if (content == null || key == null) {
            return null;
        }
        SecretKeySpec spec = new SecretKeySpec(key, decodeString("", 68));
        Cipher cipher = Cipher.getInstance(decodeString("", 3));
        cipher.init(Cipher.DECRYPT_MODE, spec);
        byte[] deBytes = cipher.doFinal(HashUtils.fromHex(new String(content, decodeString("", 126))));
        return deBytes;
    }

    /**
     * 直接得到字节数组
     */
    public static byte[] encryptToBytes(byte[] content, byte[] key) {

        if (content == null || key == null) {
            return null;
        }
        try {
            SecretKeySpec spec = new SecretKeySpec(key, decodeString("", 51));
            Cipher cipher = Cipher.getInstance(decodeString("", 67));
            cipher.init(Cipher.ENCRYPT_MODE, spec);
            byte[] enBytes = HashUtils.toHex(cipher.doFinal(content)).getBytes(decodeString("", 22));
            return enBytes;
        } catch (Exception e) {
            return null;
        }

    }

    public static String decryptBase64(final String content, final String key) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            return null;
        }

        byte bytes[] = Base64.decode(content, Base64.DEFAULT);
        byte bkey[] = key.getBytes(decodeString("",107));
        if (bytes == null || bkey == null) {
            return null;
        }
        SecretKeySpec spec = new SecretKeySpec(bkey, decodeString("",63));
        Cipher cipher = Cipher.getInstance(decodeString("", 77));
        cipher.init(Cipher.DECRYPT_MODE, spec);
        byte[] deBytes = cipher.doFinal(bytes);

        return new String(deBytes,decodeString("",50));
    }

}
