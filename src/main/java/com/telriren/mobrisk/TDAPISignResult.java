package com.telriren.mobrisk;

/** The result of an API sign: the signed id, a code (0 on success) and a description. */
public class TDAPISignResult {
    public final String uniqueId;
    public final int code;
    public final String desc;

    public TDAPISignResult(String uniqueId, int code, String desc) {
        this.uniqueId = uniqueId;
        this.code = code;
        this.desc = desc;
    }
}
