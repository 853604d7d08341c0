/*
 * Serializable holder with plain getters and setters and no checks, so an unset string stays null
 * and an unset type or action stays 0. BioFragmentContainer reads it back with
 * getSerializableExtra, so each field must stay serializable; extProperty is a HashMap, which is.
 */
package com.alipay.mobile.security.bio.service;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One bio application as the framework runs it: its type and action, the activity that hosts it,
 * the server's bistoken and config, and extra properties (public keys, locale).
 */
public class BioAppDescription implements Serializable {
    private int bioType;
    private int bioAction;
    private String appName;
    private String appInterfaceName;
    private String bistoken;
    private String cfg;
    /**
     * A fresh instance starts with an empty map. getExtProperty returns this live map and there is
     * no setter, so callers add entries to it directly.
     */
    private HashMap<String, String> extProperty = new HashMap<>();

    public int getBioType() {
        return bioType;
    }

    public void setBioType(int bioType) {
        this.bioType = bioType;
    }

    public int getBioAction() {
        return bioAction;
    }

    public void setBioAction(int bioAction) {
        this.bioAction = bioAction;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppInterfaceName() {
        return appInterfaceName;
    }

    public void setAppInterfaceName(String appInterfaceName) {
        this.appInterfaceName = appInterfaceName;
    }

    public String getBistoken() {
        return bistoken;
    }

    public void setBistoken(String bistoken) {
        this.bistoken = bistoken;
    }

    public String getCfg() {
        return cfg;
    }

    public void setCfg(String cfg) {
        this.cfg = cfg;
    }

    public HashMap<String, String> getExtProperty() {
        return extProperty;
    }
}
