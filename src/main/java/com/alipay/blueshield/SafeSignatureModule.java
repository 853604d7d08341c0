/*
 * Signs and verifies data through the native bridge. Every public overload funnels into
 * signInternal or verifyInternal; they differ only in whether a salt or a public key is passed,
 * with the other left null. The String variants encode content as UTF-8 and ask the native side
 * for Base64 output, which is then turned back into a String. Failures are logged and surface as
 * null or false rather than exceptions. Each native call's duration and code go to the performance
 * monitor when sampling accepts the code.
 */
package com.alipay.blueshield;

import app.task.BioServiceBinder;

import android.content.Context;

import com.alipay.alipaysecuritysdk.modules.core.AlipaySecuritySdkLoggerUtil;
import com.alipay.alipaysecuritysdk.modules.core.MonitorLogger;
import com.alipay.edge.face.EdgeException;
import com.alipay.edge.impl.EdgeNativeBridge;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * 安全签名模块.
 */
public class SafeSignatureModule implements ISafeSignatureModule {

    /**
     * 安全签名初始化.
     */
    @Override
    public int initialize(Context context) {
        // 可在此处添加初始化操作，如果不需要可不添加，也可返回0.
        return 0;
    }

    /**
     * 安全签名反初始化.
     */
    @Override
    public int finitialize() {
        // 如果安全签名需要在initialize函数中调用了相关反初始化逻辑，需要在此处添加反初始化逻辑，否则，可以不添加直接返回0。
        return 0;
    }

    /**
     * 签名
     *
     * @param signAlgorithmVersion 签名算法版本
     * @param salt                 加签密钥盐值
     * @param content              需要加签的报文数据
     */
    @Override
    public byte[] sign(int signAlgorithmVersion, String salt, byte[] content) {
        // Salt path with raw output (withBase64 false); the public key slot is null.
        return signInternal(signAlgorithmVersion, salt, null, content, false);
    }

    /**
     * 签名
     *
     * @param signAlgorithmVersion 签名算法版本
     * @param salt                 加签密钥盐值
     * @param content              需要加签的报文数据
     */
    @Override
    public String signString(int signAlgorithmVersion, String salt, String content) {
        byte[] result = null;
        try {
            byte[] contentBytes;
            // A null content throws NullPointerException here, before any native call.
            contentBytes = content.getBytes("UTF-8");
            result = signInternal(signAlgorithmVersion, salt, null, contentBytes, true);
            if (result != null) {
                // The native side was asked for Base64, so decoding with the platform default
                // charset yields the text form.
                return new String(result);
            } else {
                return null;
            }
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected; it falls
            // through to return null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the native byte array, or null when the bridge throws EdgeException. salt and pubKey
     * are passed as given, and each overload here sets exactly one of them.
     */
    public byte[] signInternal(int signAlgorithmVersion, String salt, byte[] pubKey, byte[] content, boolean withBase64) {
        long startTime = System.currentTimeMillis();
        byte[] signValue = null;
        int ret = 0;
        try {
            Object scpRet = EdgeNativeBridge.scpInvokeEvent(-54889831, signAlgorithmVersion, salt, pubKey, content, withBase64);
            ret = 0;
            signValue = (byte[]) scpRet;
        } catch (EdgeException e) {
            ret = e.getErrorCode();
            AlipaySecuritySdkLoggerUtil.withErrorLog("SEC_SDK-ttm", "加签失败：" + ret);
        }
        long endTime = System.currentTimeMillis();
        boolean sampled = TrustedTerminalUtils.shouldSample(ret);
        if (sampled) {
            HashMap params = BioServiceBinder.buildMap("cost", "" + (endTime - startTime), "error", "" + ret);
            // Both sign and signString report under the operation name sign, with a fixed category
            // of 0.
            MonitorLogger.logPerformance("SafeSignatureModule", "sign", "0", params);
        }
        return signValue;
    }

    /**
     * 验签
     *
     * @param signAlgorithmVersion 签名算法版本
     * @param salt                 加签密钥盐值
     * @param content              需要加签的报文数据
     * @param sign                 待验签签名值
     */
    @Override
    public boolean verify(int signAlgorithmVersion, String salt, byte[] content, byte[] sign) {
        return verifyInternal(signAlgorithmVersion, salt, null, content, sign);
    }

    /**
     * Returns false both for a signature the native side rejects and for any EdgeException, so the
     * result alone cannot tell the two apart.
     */
    private boolean verifyInternal(int signAlgorithmVersion, String salt, byte[] pubKey, byte[] content, byte[] sign) {
        long startTime = System.currentTimeMillis();
        boolean verifyRet = false;
        int ret = 0;
        try {
            Object scpRet = EdgeNativeBridge.scpInvokeEvent(1980121219, signAlgorithmVersion, salt, pubKey, content, sign);
            ret = 0;
            verifyRet = (boolean) scpRet;
        } catch (EdgeException e) {
            ret = e.getErrorCode();
            AlipaySecuritySdkLoggerUtil.withErrorLog("SEC_SDK-ttm", "验签失败：" + ret);
        }
        long endTime = System.currentTimeMillis();

        boolean sampled = TrustedTerminalUtils.shouldSample(ret);
        if (sampled) {
            HashMap params = BioServiceBinder.buildMap("cost", "" + (endTime - startTime), "error", "" + ret);
            MonitorLogger.logPerformance("SafeSignatureModule", "verify", "0", params);
        }

        return verifyRet;
    }

    /**
     * 已废弃.
     *
     * @param signAlgorithmVersion 签名算法版本
     * @param pubKey               加签公钥
     * @param content              需要加签的报文数据
     */
    @Deprecated
    @Override
    public byte[] sign(int signAlgorithmVersion, byte[] pubKey, byte[] content) {
        // Deprecated key path: salt is null and the public key takes its place in the native call.
        return signInternal(signAlgorithmVersion, null, pubKey, content, false);
    }
    /**
     * 已废弃.
     *
     * @param signAlgorithmVersion 签名算法版本
     * @param pubKey               加签公钥
     * @param content              需要加签的报文数据
     */
    @Deprecated
    @Override
    public String signString(int signAlgorithmVersion, byte[] pubKey, String content) {
        byte[] result = null;
        try {
            byte[] contentBytes;
            contentBytes = content.getBytes("UTF-8");
            // Same Base64 text flow as the salt-based signString.
            result = signInternal(signAlgorithmVersion, null, pubKey, contentBytes, true);
            if (result != null) {
                return new String(result);
            } else {
                return null;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Deprecated
    @Override
    public boolean verify(int signAlgorithmVersion, byte[] pubKey, byte[] content, byte[] sign) {
        // Key-based verification through the same helper, with salt null.
        return verifyInternal(signAlgorithmVersion, null, pubKey, content, sign);
    }



}
