package com.alipay.alipaysecuritysdk.modules.core;

/**
 * Failure of a trusted-engine (STEE) call, with its error code.
 */
public class SteeException extends RuntimeException {
    public final int errorCode;

    public SteeException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }
}
