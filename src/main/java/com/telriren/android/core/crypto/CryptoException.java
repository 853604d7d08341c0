package com.telriren.android.core.crypto;

public class CryptoException extends Exception {
    public CryptoException() {
    }

    public CryptoException(String detailMessage) {
        super(detailMessage);
    }
}
