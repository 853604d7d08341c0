package com.telriren.android.device.info;

import java.util.Locale;

import org.json.JSONObject;

// The default locale: language tag, language and country.
final class LocaleCollector {
    private LocaleCollector() {
    }

    static String collect() {
        JSONObject locale = new JSONObject();
        try {
            Locale current = Locale.getDefault();
            locale.put("tag", current.toLanguageTag());
            locale.put("language", current.getLanguage());
            locale.put("country", DeviceInfoUtil.getCountryCode());
        } catch (Throwable e) {
        }
        return locale.toString();
    }
}
