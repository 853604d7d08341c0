/*
 * Holder for a phone region entry: a name, a phone code, a separate code string and a list of
 * pattern strings. It only stores and returns values.
 */
package com.zallalio.bean;

import java.util.List;

public class PhoneInfo {

    private String name;
    private String phoneCode;
    /**
     * Returned by reference and may be null. This class neither copies the list nor interprets its
     * entries.
     */
    private List<String> pattern;
    /**
     * A separate value from phoneCode; the two are set and read independently.
     */
    private String  code;

    public String getName() {
        return name;
    }

    public List<String> getPattern() {
        return pattern;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPattern(List<String> pattern) {
        this.pattern = pattern;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
