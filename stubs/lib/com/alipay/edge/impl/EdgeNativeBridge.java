package com.alipay.edge.impl;

import com.alipay.edge.face.EdgeException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the security SDK's native bridge (com.alipay.edge.impl.EdgeNativeBridge, a JNI
 * entry point of its .so), written from the blueshield modules' calls. Keys are derived from the
 * caller's salt (or public key bytes) with SHA-256; the ops:
 * <ul>
 * <li>-1904161268 OTP init: 0 (ready)</li>
 * <li>-1572659691 OTP (mode, sms, seed, n, timeStep, digits): RFC 4226 HOTP over the time step
 * n / timeStep (n in seconds, the current time when n &lt;= 0), keyed with the seed; mode 2 uses
 * HMAC-SHA256, others HMAC-SHA1; a non-empty sms is mixed into the message</li>
 * <li>-54889831 sign (ver, salt, pubKey, content, withBase64): HMAC-SHA256, Base64 text when asked</li>
 * <li>1980121219 verify (ver, salt, pubKey, content, sign): recomputes and compares (raw or Base64)</li>
 * <li>-637368573 static crypto (mode 2 encrypt / 1 decrypt, ver, inputType 0 bytes / 1 Base64,
 * salt, content): AES-128-CBC, random IV before the cipher text</li>
 * <li>-924719318 store (salt, source): the protected record source (Base64 of op -637368573's
 * output) opened with the salt's key</li>
 * </ul>
 * Failures throw EdgeException: 101 bad arguments, 102 crypto failure, 100 unknown op.
 */
public class EdgeNativeBridge {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static Object scpInvokeEvent(int op, Object... args) throws EdgeException {
        try {
            switch (op) {
                case -1904161268:
                    return 0;
                case -1572659691:
                    return otp((Integer) args[0], (String) args[1], (String) args[2], (Long) args[3],
                            (Integer) args[4], (Integer) args[5]);
                case -54889831: {
                    byte[] mac = hmac(key((String) args[1], (byte[]) args[2]), (byte[]) args[3]);
                    return (Boolean) args[4] ? Base64.getEncoder().encode(mac) : mac;
                }
                case 1980121219: {
                    byte[] mac = hmac(key((String) args[1], (byte[]) args[2]), (byte[]) args[3]);
                    byte[] sign = (byte[]) args[4];
                    return sign != null && (MessageDigest.isEqual(mac, sign)
                            || MessageDigest.isEqual(Base64.getEncoder().encode(mac), sign));
                }
                case -637368573:
                    return crypt((Integer) args[0], (Integer) args[2], (String) args[3], (byte[]) args[4]);
                case -924719318: {
                    byte[] plain = crypt(1, 1, (String) args[0], ((String) args[1]).getBytes(StandardCharsets.UTF_8));
                    return new String(plain, StandardCharsets.UTF_8);
                }
                default:
                    throw new EdgeException(100, "unknown op " + op);
            }
        } catch (ClassCastException | NullPointerException | ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
            throw new EdgeException(101, "bad arguments for op " + op + ": " + e);
        } catch (GeneralSecurityException e) {
            throw new EdgeException(102, "crypto failure in op " + op + ": " + e);
        }
    }

    private static byte[] key(String salt, byte[] pubKey) throws GeneralSecurityException {
        byte[] material = salt != null ? salt.getBytes(StandardCharsets.UTF_8) : pubKey;
        if (material == null) {
            throw new IllegalArgumentException("no salt and no key");
        }
        return MessageDigest.getInstance("SHA-256").digest(material);
    }

    private static byte[] hmac(byte[] key, byte[] content) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(content);
    }

    private static byte[] crypt(int mode, int inputType, String salt, byte[] content) throws GeneralSecurityException {
        SecretKeySpec aes = new SecretKeySpec(Arrays.copyOf(key(salt, null), 16), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        if (mode == 2) {
            byte[] iv = new byte[16];
            RANDOM.nextBytes(iv);
            cipher.init(Cipher.ENCRYPT_MODE, aes, new IvParameterSpec(iv));
            byte[] body = cipher.doFinal(content);
            byte[] out = new byte[16 + body.length];
            System.arraycopy(iv, 0, out, 0, 16);
            System.arraycopy(body, 0, out, 16, body.length);
            return inputType == 1 ? Base64.getEncoder().encode(out) : out;
        }
        if (mode == 1) {
            byte[] in = inputType == 1 ? Base64.getDecoder().decode(content) : content;
            if (in.length < 32) {
                throw new IllegalArgumentException("cipher text too short");
            }
            cipher.init(Cipher.DECRYPT_MODE, aes, new IvParameterSpec(in, 0, 16));
            return cipher.doFinal(in, 16, in.length - 16);
        }
        throw new IllegalArgumentException("mode " + mode);
    }

    private static String otp(int mode, String sms, String seed, long n, int timeStep, int digits) throws GeneralSecurityException {
        long seconds = n > 0 ? n : System.currentTimeMillis() / 1000;
        long counter = timeStep > 0 ? seconds / timeStep : seconds;
        String algorithm = mode == 2 ? "HmacSHA256" : "HmacSHA1";
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(seed.getBytes(StandardCharsets.UTF_8), algorithm));
        mac.update(ByteBuffer.allocate(8).putLong(counter).array());
        if (sms != null && !sms.isEmpty()) {
            mac.update(sms.getBytes(StandardCharsets.UTF_8));
        }
        byte[] h = mac.doFinal();
        int offset = h[h.length - 1] & 0xf;
        int binary = ((h[offset] & 0x7f) << 24) | ((h[offset + 1] & 0xff) << 16)
                | ((h[offset + 2] & 0xff) << 8) | (h[offset + 3] & 0xff);
        if (digits <= 0 || digits > 9) {
            throw new IllegalArgumentException("digits " + digits);
        }
        StringBuilder code = new StringBuilder(Integer.toString(binary % (int) Math.pow(10, digits)));
        while (code.length() < digits) {
            code.insert(0, '0');
        }
        return code.toString();
    }
}
