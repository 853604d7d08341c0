package com.alipay.blueshield;

/**
 * Carries the error code of a failed trusted-terminal call into the exception log.
 */
public class TrustedException extends Exception {
    public final int errorCode;

    public TrustedException(int errorCode) {
        super("trusted terminal error " + errorCode);
        this.errorCode = errorCode;
    }
}
