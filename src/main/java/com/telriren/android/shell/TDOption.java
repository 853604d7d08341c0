/*
 * The class exposes only getters, each of which returns its field unchanged, so an instance never
 * changes after construction. A reader sees exactly the two constructor arguments plus the field
 * defaults.
 */
package com.telriren.android.shell;

/**
 * The SDK's init options (OptionInitializer.applyOptions copies them into SdkConfig). Partner code and
 * country come from the constructor; the rest keep their defaults: empty strings and 0 for "not set".
 */
public class TDOption {
    /**
     * Neither constructor value is checked, so a null or empty partner code or country is passed
     * on unchanged.
     */
    private final String partnerCode;
    private final String country;
    /**
     * The string options start as "" instead of null, so their getters never return null.
     */
    private String platform = "";
    private String appName = "";
    private String environment = "";
    private String domain = "";
    private String customProcessName = "";
    private String enterpriseUrl = "";
    private String customFilePath = "";
    private String apkSignedSHA256 = "";
    private String applicationIdSHA256 = "";
    private String collectLevel = "";
    private String tDChannel = "";
    private String appKey = "";
    private String customMessage = "";
    /**
     * The int options use Java's default of 0, which here means "not set", so a reader has to
     * treat 0 as absent and not as a real zero wait, size, timeout or mask.
     */
    private int waitTime;
    private int blackBoxMaxSize;
    private int httpTimeout;
    private int mask;

    /**
     * No validation or copying happens here. Both arguments are stored as given.
     */
    public TDOption(String partnerCode, String country) {
        this.partnerCode = partnerCode;
        this.country = country;
    }

    /**
     * Returns the constructor's value exactly, including null if null was passed.
     */
    public String getPartnerCode() {
        return partnerCode;
    }

    public String getCountry() {
        return country;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAppName() {
        return appName;
    }

    public String getEnvironment() {
        return environment;
    }

    public String getDomain() {
        return domain;
    }

    public String getCustomProcessName() {
        return customProcessName;
    }

    public String getEnterpriseUrl() {
        return enterpriseUrl;
    }

    public String getCustomFilePath() {
        return customFilePath;
    }

    public String getApkSignedSHA256() {
        return apkSignedSHA256;
    }

    public String getApplicationIdSHA256() {
        return applicationIdSHA256;
    }

    public String getCollectLevel() {
        return collectLevel;
    }

    public String getTDChannel() {
        return tDChannel;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public int getBlackBoxMaxSize() {
        return blackBoxMaxSize;
    }

    public int getHttpTimeout() {
        return httpTimeout;
    }

    public int getMask() {
        return mask;
    }
}
