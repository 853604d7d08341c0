package com.telriren.android.device.info;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

// The collected device attributes, one encoded value per attribute, in collection order.
public class CollectedInfo {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void setAndroidId(String value) {
        put("androidId", value);
    }

    public void setBuildInfo(String value) {
        put("buildInfo", value);
    }

    public void setScreen(String value) {
        put("screen", value);
    }

    public void setAppInfo(String value) {
        put("appInfo", value);
    }

    public void setPackages(String value) {
        put("packages", value);
    }

    public void setBattery(String value) {
        put("battery", value);
    }

    public void setSdkVersion(String value) {
        put("sdkVersion", value);
    }

    public void setCpu(String value) {
        put("cpu", value);
    }

    public void setMemory(String value) {
        put("memory", value);
    }

    public void setStorage(String value) {
        put("storage", value);
    }

    public void setKernel(String value) {
        put("kernel", value);
    }

    public void setNetwork(String value) {
        put("network", value);
    }

    public void setTimeZone(String value) {
        put("timeZone", value);
    }

    public void setLocale(String value) {
        put("locale", value);
    }

    public void setWifi(String value) {
        put("wifi", value);
    }

    public void setUptime(String value) {
        put("uptime", value);
    }

    public void setTelephony(String value) {
        put("telephony", value);
    }

    public void setRoot(String value) {
        put("root", value);
    }

    public void setSensors(String value) {
        put("sensors", value);
    }

    public void setEmulator(String value) {
        put("emulator", value);
    }

    public void setBluetooth(String value) {
        put("bluetooth", value);
    }

    public void setEnvironment(String value) {
        put("environment", value);
    }

    public void setCamera(String value) {
        put("camera", value);
    }

    public void setAudio(String value) {
        put("audio", value);
    }

    public void setInputMethod(String value) {
        put("inputMethod", value);
    }

    public void setSignature(String value) {
        put("signature", value);
    }

    public void setAccessibility(String value) {
        put("accessibility", value);
    }

    public void setDebug(String value) {
        put("debug", value);
    }

    public void setHook(String value) {
        put("hook", value);
    }

    public void setProxy(String value) {
        put("proxy", value);
    }

    public void setVpn(String value) {
        put("vpn", value);
    }

    public void setSystemProperties(String value) {
        put("systemProperties", value);
    }

    public void setSettings(String value) {
        put("settings", value);
    }

    public void setBootTime(String value) {
        put("bootTime", value);
    }

    public void setAccounts(String value) {
        put("accounts", value);
    }

    public void setGpu(String value) {
        put("gpu", value);
    }

    public void setMultiOpen(String value) {
        put("multiOpen", value);
    }

    public void setUsb(String value) {
        put("usb", value);
    }

    public void setLocation(String value) {
        put("location", value);
    }

    public void setFonts(String value) {
        put("fonts", value);
    }

    public void setUserAgent(String value) {
        put("userAgent", value);
    }

    public void setDeveloperOptions(String value) {
        put("developerOptions", value);
    }

    public void setProcess(String value) {
        put("process", value);
    }

    private synchronized void put(String key, String value) {
        values.put(key, value);
    }

    // All set values as a JSON object keyed by attribute name.
    public synchronized String toJson() {
        return new JSONObject(values).toString();
    }
}
