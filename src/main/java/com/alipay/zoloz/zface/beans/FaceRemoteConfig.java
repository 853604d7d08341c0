package com.alipay.zoloz.zface.beans;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The server's face-check config (the client config text): env 0 production / other test, the
 * collect settings, and every key as an ext param (transactionId, frameType...).
 */
public class FaceRemoteConfig {
    public int env;
    public Coll coll = new Coll();
    public final HashMap<String, Object> extParams = new HashMap<>();

    public static FaceRemoteConfig parse(String text) {
        FaceRemoteConfig config = new FaceRemoteConfig();
        JSONObject json = text == null || text.isEmpty() ? new JSONObject() : JSON.parseObject(text);
        for (Map.Entry<String, Object> e : json.entrySet()) {
            config.extParams.put(e.getKey(), e.getValue() instanceof String ? e.getValue() : String.valueOf(e.getValue()));
        }
        config.env = json.getIntValue("env");
        if (json.containsKey("coll")) {
            config.coll = json.getObject("coll", Coll.class);
        }
        return config;
    }

    public int getEnv() {
        return env;
    }

    public Coll getColl() {
        return coll;
    }
}
