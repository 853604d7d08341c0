/*
 * Holds the settings one risk-engine setup is given and returns each through a getter, with no
 * other logic. Partner code and country are final and set once by the constructor. No method in
 * the class writes any other field, so each of those getters returns its field's initializer
 * value. None of the getters changes state, so readers may call them in any order and any number
 * of times.
 */
package com.telriren.mobrisk;

/**
 * The options the risk bridges hand to the engine (RiskBridge, CaptchaLauncher, RiskEngineLoader read them
 * through these getters). Partner code and country come from the constructor; the rest keep the
 * engine's defaults: empty strings, 0 for "not set" sizes and times, -1 for the liveness timeouts
 * (the bridge passes only values >= 0), false for the switches.
 */
public class TDRiskOption {
    /**
     * Final, with no default: the constructor stores whatever it is given, null included, and
     * getPartnerCode returns it unchanged.
     */
    private final String partnerCode;
    /**
     * Nothing checks this against TDRisk.COUNTRY_CN or COUNTRY_SG, so any string, null included,
     * reaches getCountry as given.
     */
    private final String country;
    /**
     * Text options start as empty strings rather than null, so a reader can call length() or
     * equals on any of them without a null check.
     */
    private String partnerKey = "";
    private String appKey = "";
    private String appName = "";
    private String platform = "";
    private String enterpriseUrl = "";
    private String domain = "";
    private String clientKey = "";
    private String customProcessName = "";
    private String channel = "";
    private String collectLevel = "";
    private String customMessage = "";
    private String env = "";
    private String language = "";
    private String mfaId = "";
    /**
     * These four ints have no initializer and hold Java's default 0.
     */
    private int httpTimeOut;
    private int blackBoxMaxSize;
    private int waitTime;
    private int optionsMask;
    /**
     * Starting at -1 rather than 0 lets a reader tell an unset value from a chosen zero: a test of
     * value >= 0 passes 0 but rejects -1.
     */
    private int livenessHttpTimeOut = -1;
    private int faceMissingInterval = -1;
    private int prepareStageTimeout = -1;
    private int actionStageTimeout = -1;
    /**
     * With no initializer the threshold is Java's default 0.0f.
     */
    private float livenessDetectionThreshold;
    /**
     * Every switch from here down has no initializer and starts as Java's default false.
     */
    private boolean forceTLSVersion;
    private boolean debugger;
    private boolean runningTasks;
    private boolean installPackageList;
    private boolean gPS;
    private boolean readPhone;
    private boolean sensor;
    private boolean alwaysDemotion;
    private boolean useDemotionData;
    private boolean supportForCredit;
    private boolean openLog;
    private boolean noFMDevice;
    private boolean needSeqid;
    private boolean tapToClose;
    private boolean hideLoadHud;
    private boolean hideWebCloseButton;
    private boolean skipCaptcha;
    private boolean wifiMacDisable;
    private boolean googleAidDisable;
    private boolean oaidDisable;
    private boolean storageIdDisable;
    private boolean showReadyPage;
    private boolean playAudio;
    private boolean showSuccessResultPage;
    private boolean showFailResultPage;

    /**
     * Stores both arguments as given, with no null or format check.
     */
    public TDRiskOption(String partnerCode, String country) {
        this.partnerCode = partnerCode;
        this.country = country;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public String getCountry() {
        return country;
    }

    public String getPartnerKey() {
        return partnerKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getPlatform() {
        return platform;
    }

    public String getEnterpriseUrl() {
        return enterpriseUrl;
    }

    public String getDomain() {
        return domain;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getCustomProcessName() {
        return customProcessName;
    }

    public String getChannel() {
        return channel;
    }

    public String getCollectLevel() {
        return collectLevel;
    }

    public String getCustomMessage() {
        return customMessage;
    }

    public String getEnv() {
        return env;
    }

    public String getLanguage() {
        return language;
    }

    public String getMfaId() {
        return mfaId;
    }

    public int getHttpTimeOut() {
        return httpTimeOut;
    }

    public int getBlackBoxMaxSize() {
        return blackBoxMaxSize;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public int getOptionsMask() {
        return optionsMask;
    }

    public int getLivenessHttpTimeOut() {
        return livenessHttpTimeOut;
    }

    public int getFaceMissingInterval() {
        return faceMissingInterval;
    }

    public int getPrepareStageTimeout() {
        return prepareStageTimeout;
    }

    public int getActionStageTimeout() {
        return actionStageTimeout;
    }

    /**
     * Unlike the other getters, this name continues in lower case after get, so callers must spell
     * it getlivenessDetectionThreshold exactly.
     */
    public float getlivenessDetectionThreshold() {
        return livenessDetectionThreshold;
    }

    /**
     * The boolean getters up to getSkipCaptcha use the get prefix, and the ones after it use is,
     * so callers must match each name as declared.
     */
    public boolean getForceTLSVersion() {
        return forceTLSVersion;
    }

    public boolean getDebugger() {
        return debugger;
    }

    public boolean getRunningTasks() {
        return runningTasks;
    }

    public boolean getInstallPackageList() {
        return installPackageList;
    }

    /**
     * The field is spelled gPS and its getter getGPS, and both refer to this one flag.
     */
    public boolean getGPS() {
        return gPS;
    }

    public boolean getReadPhone() {
        return readPhone;
    }

    public boolean getSensor() {
        return sensor;
    }

    public boolean getAlwaysDemotion() {
        return alwaysDemotion;
    }

    public boolean getUseDemotionData() {
        return useDemotionData;
    }

    public boolean getSupportForCredit() {
        return supportForCredit;
    }

    public boolean getOpenLog() {
        return openLog;
    }

    public boolean getNoFMDevice() {
        return noFMDevice;
    }

    public boolean getNeedSeqid() {
        return needSeqid;
    }

    public boolean getTapToClose() {
        return tapToClose;
    }

    public boolean getHideLoadHud() {
        return hideLoadHud;
    }

    public boolean getHideWebCloseButton() {
        return hideWebCloseButton;
    }

    public boolean getSkipCaptcha() {
        return skipCaptcha;
    }

    public boolean isWifiMacDisable() {
        return wifiMacDisable;
    }

    public boolean isGoogleAidDisable() {
        return googleAidDisable;
    }

    public boolean isOaidDisable() {
        return oaidDisable;
    }

    public boolean isStorageIdDisable() {
        return storageIdDisable;
    }

    public boolean isShowReadyPage() {
        return showReadyPage;
    }

    public boolean isPlayAudio() {
        return playAudio;
    }

    /**
     * The success page and the fail page have separate flags, so one can be set without touching
     * the other.
     */
    public boolean isShowSuccessResultPage() {
        return showSuccessResultPage;
    }

    public boolean isShowFailResultPage() {
        return showFailResultPage;
    }
}
