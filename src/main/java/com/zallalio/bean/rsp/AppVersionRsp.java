package com.zallalio.bean.rsp;

/**
 * Latest app version as the config center reports it. status is an UpdateMode code (0 normal,
 * 1 suggest, 2 force) and reads 0 when absent; describe may be null or empty, and callers then
 * show their own text.
 */
public class AppVersionRsp {
    private String describe;
    private int status;
    private String version;

    public String getDescribe() {
        return describe;
    }

    public int getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }
}
