package com.alipay.zoloz.zface.beans;

/**
 * An alert the face check raises: its code, the result code reported to the caller and a text.
 */
public class AlertData {
    public final int code;
    public final String retCode;
    public final String message;

    public AlertData(int code, String retCode, String message) {
        this.code = code;
        this.retCode = retCode;
        this.message = message;
    }
}
