/*
 * Fetches a stored string for a salt and source through the native bridge. getCustomData calls
 * doTrustedStaticStore, which rethrows any EdgeException. getCustomData then logs it and returns
 * null. When sampling accepts the code, it reports the duration, the code and the store switch
 * read at initialize.
 */
package com.alipay.blueshield;

import app.task.BioServiceBinder;

import android.content.Context;

import com.alipay.alipaysecuritysdk.common.config.GlobalConfig;
import com.alipay.alipaysecuritysdk.modules.core.AlipaySecuritySdkLoggerUtil;
import com.alipay.alipaysecuritysdk.modules.core.MonitorLogger;
import com.alipay.edge.face.EdgeException;
import com.alipay.edge.impl.EdgeNativeBridge;

import java.util.HashMap;

/**
 * 静态数据存储模块.
 */
public class StaticStoreModule implements IStaticStoreModule {
    /** 上下文的引用. */
    private Context context;

    /**
     * Parsed from global config at initialize; it is 0 when missing or not a number, and it is
     * only used in performance reports.
     */
    private int storeSwitch = 0;

    /**
     * 初始化.
     *
     * @param appContext
     */
    @Override
    public int initialize(final Context appContext) {
        context = appContext;
        // parseInt throws on a null or non-numeric switch, which the catch turns into 0.
        String cs = GlobalConfig.getGlobalSwitch("edge_security_guard_store_switch");
        try{
            storeSwitch = Integer.parseInt(cs);
        }catch(Throwable tr){
            storeSwitch = 0;
        }

        return 0;
    }

    /**
     * 反初始化.
     */
    @Override
    public int finitialize() {
        return 0;
    }

    @Override
    public String getCustomData(String salt, String source) {
        long startTime = System.currentTimeMillis();
        String retBuf = null;
        int ret = 0;

        try {
            // On EdgeException retBuf stays null and ret holds the native code, which drives
            // sampling.
            retBuf = doTrustedStaticStore(salt, source);
        } catch (EdgeException ee) {
            AlipaySecuritySdkLoggerUtil.withErrorLog("SEC_SDK-ttm", "静态存储获取失败：" + ee.getErrorCode());
            ret = ee.getErrorCode();
        }

        long endTime = System.currentTimeMillis();
        boolean sampled = TrustedTerminalUtils.shouldSample(ret);
        if (sampled) {
            HashMap extra = BioServiceBinder.buildMap("cost", ""+(endTime - startTime), "error", ""+ret);
            extra.put("switch", String.valueOf(storeSwitch));
            MonitorLogger.logPerformance("StaticStoreModule", "getCustomData", "0", extra);
        }
        return retBuf;
    }

    private String doTrustedStaticStore(String salt, String source) throws EdgeException{
        String result = null;
        try {
            // The native result is cast to String. The catch rethrows unchanged and adds no
            // logging.
            Object obj = EdgeNativeBridge.scpInvokeEvent(-924719318, salt, source);
            result = (String) obj;
        } catch (EdgeException e) {
            throw e;
        }
        return result;
    }
}
