package com.alipay.mobile.security.bio.service;

/**
 * One module a meta info declares: its name, id and version, reported in the meta info.
 */
public class ZLZModule {
    public final String name;
    public final int id;
    public final int version;

    public ZLZModule(String name, int id, int version) {
        this.name = name;
        this.id = id;
        this.version = version;
    }
}
