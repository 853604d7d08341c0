package com.telriren.android.device.info;

import android.text.TextUtils;

import com.telriren.android.core.crypto.HashUtils;

import java.io.File;
import java.util.Arrays;

import org.json.JSONObject;

// The system fonts: how many, and an MD5 of their sorted file names.
final class FontCollector {
    private FontCollector() {
    }

    static String collect() {
        JSONObject fonts = new JSONObject();
        try {
            String[] names = new File("/system/fonts").list();
            if (names == null) {
                names = new String[0];
            }
            Arrays.sort(names);
            fonts.put("count", names.length);
            fonts.put("hash", HashUtils.md5Hex(TextUtils.join(",", names)));
        } catch (Throwable e) {
        }
        return fonts.toString();
    }
}
