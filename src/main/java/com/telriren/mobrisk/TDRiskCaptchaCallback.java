package com.telriren.mobrisk;

/** Receives the captcha's events. */
public interface TDRiskCaptchaCallback {
    void onReady();

    void onSuccess(String validateToken);

    void onFailed(int code, String message);
}
