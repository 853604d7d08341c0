package com.telriren.android.shell.common;

public class BlackBoxResult {
    public int code;
    public String value;

    public BlackBoxResult() {

    }

    public BlackBoxResult(int code, String value) {
        this.code = code;
        this.value = value;
    }
}
