package com.telriren.android.core.device;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Base64 for the session's stored token values. */
public final class UrlEncoder {

    private UrlEncoder() {
    }

    /** The text's UTF-8 bytes as URL-safe Base64 without padding or line breaks; "" for null. */
    public static String encodeBase64(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
