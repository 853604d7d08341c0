package com.telriren.android.core.device;

import android.text.TextUtils;

import com.telriren.android.shell.common.HelperJNI;

public class NativeInfoProvider {

    public static String getNativeString(String para) {
        Object result = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(52, new Object[0]);
        if (result == null) {
            return "";
        }
        String content = (String)result;
        if (TextUtils.isEmpty(content)){
            return "";
        } else {
            return content;
        }
    }
}
