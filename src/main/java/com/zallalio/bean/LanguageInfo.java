package com.zallalio.bean;

/**
 * One entry of the language picker: name is the label shown, locale the language code that is
 * compared with the stored one and applied on selection.
 */
public class LanguageInfo {
    private final String locale;
    private final String name;

    public LanguageInfo(String name, String locale) {
        this.name = name;
        this.locale = locale;
    }

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }
}
