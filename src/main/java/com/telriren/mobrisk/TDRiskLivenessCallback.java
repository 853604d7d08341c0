package com.telriren.mobrisk;

/** Receives the liveness check's result. */
public interface TDRiskLivenessCallback {
    void onSuccess(String token);

    void onError(String code, String message, String seqId);
}
