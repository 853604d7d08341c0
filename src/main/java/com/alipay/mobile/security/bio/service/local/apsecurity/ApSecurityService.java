package com.alipay.mobile.security.bio.service.local.apsecurity;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The device token of the security SDK: a SHA-256 of the package name and ANDROID_ID, made by a
 * registered service and then kept for getStaticApDidToken.
 */
public class ApSecurityService {
    private static String staticToken;
    private final Context context;

    public ApSecurityService(Context context) {
        this.context = context;
    }

    public static String getStaticApDidToken() {
        return staticToken;
    }

    public String getApDidToken() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((context.getPackageName() + ":" + androidId).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            staticToken = sb.toString();
            return staticToken;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
