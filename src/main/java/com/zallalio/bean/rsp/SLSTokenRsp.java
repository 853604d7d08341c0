package com.zallalio.bean.rsp;

/**
 * Temporary credentials for the log service. expiration is ISO-8601 text with a zone; callers
 * parse it and treat unreadable text as already expired.
 */
public class SLSTokenRsp {
    private String expiration;
    private String id;
    private String secret;
    private String token;

    public String getExpiration() {
        return expiration;
    }

    public String getId() {
        return id;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }
}
