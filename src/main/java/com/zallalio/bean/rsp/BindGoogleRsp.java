package com.zallalio.bean.rsp;

/**
 * Key for binding Google 2FA: url is the otpauth link drawn as a QR code, and secret is the same
 * key as text for manual entry.
 */
public class BindGoogleRsp {
    private String secret;
    private String url;

    public String getSecret() {
        return secret;
    }

    public String getUrl() {
        return url;
    }
}
