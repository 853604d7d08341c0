package com.alipay.edge.face;

/**
 * Stand-in for the security SDK's native-bridge exception (the real one comes with its .so):
 * a failed EdgeNativeBridge op and its error code.
 */
public class EdgeException extends Exception {
    private final int errorCode;

    public EdgeException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
