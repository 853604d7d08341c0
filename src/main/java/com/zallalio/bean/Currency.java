/*
 * Serializable currency descriptor made of a short code, an optional logo URI and a channel
 * string. Its three constructors let callers fill only the fields they have. Fields left out stay
 * null.
 */
package com.zallalio.bean;

import java.io.Serializable;

public class Currency implements Serializable {
    private static final long serialVersionUID = -8934486928059604824L;
    private String channel;
    /**
     * 简称，如EUR、USD、BTC等
     */
    private String code;
    private String logoUri;

    /**
     * No-argument constructor that leaves all fields null, so setters or a deserializer can
     * populate them.
     */
    public Currency() {
    }

    /**
     * Sets only the code; channel and logoUri stay null.
     */
    public Currency(String code) {
        this.code = code;
    }

    /**
     * Channel is still left null here; it can be set only through setChannel.
     */
    public Currency(String code, String logoUri) {
        this.code = code;
        this.logoUri = logoUri;
    }

    public String getChannel() {
        return channel;
    }

    public String getCode() {
        return code;
    }

    public String getLogoUri() {
        return logoUri;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLogoUri(String logoUri) {
        this.logoUri = logoUri;
    }
}
