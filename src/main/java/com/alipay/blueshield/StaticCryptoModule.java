/*
 * Encrypts and decrypts data through the native bridge. The six public entry points differ in
 * direction, in whether content is raw bytes or Base64, and in whether it arrives as a String.
 * doEncrypt and doDecrypt fix the work mode (2 or 1) and hand off to doTrustedStaticCrypto, which
 * makes the single native call and rethrows any EdgeException. Each public method catches that
 * exception, logs it and returns null. When sampling accepts the result code, it sends the
 * duration, the code and the crypto switch value to the performance monitor. Without a prior
 * initialize call the reported switch is 0.
 */
package com.alipay.blueshield;

import app.task.BioServiceBinder;

import android.content.Context;

import com.alipay.alipaysecuritysdk.common.config.GlobalConfig;
import com.alipay.alipaysecuritysdk.modules.core.AlipaySecuritySdkLoggerUtil;
import com.alipay.alipaysecuritysdk.modules.core.MonitorLogger;
import com.alipay.edge.face.EdgeException;
import com.alipay.edge.impl.EdgeNativeBridge;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

/**
 * 静态加解密模块.
 */
public class StaticCryptoModule implements IStaticCryptoModule {
    /** 上下文的引用. */
    private Context context;

    /**
     * Read from global config at initialize and only used as the switch field in performance
     * reports.
     */
    private int cryptoSwitch = 0;

    /**
     * 初始化.
     *
     * @param appContext
     */
    @Override
    public int initialize(final Context appContext) {
        context = appContext;
        // A missing or non-numeric value makes parseInt throw, and the catch resets the switch to
        // 0. For example "2" gives 2 and "on" gives 0.
        String cs = GlobalConfig.getGlobalSwitch("edge_security_guard_crypto_switch");
        try{
            cryptoSwitch = Integer.parseInt(cs);
        }catch(Throwable tr){
            cryptoSwitch = 0;
        }

        // Returns 0 whatever the switch value turns out to be.
        return 0;
    }

    /**
     * 反初始化.
     */
    @Override
    public int finitialize() {
        return 0;
    }

    /**
     * 加密逻辑.
     *
     * @param algorithmVersion 算法子版本
     * @param inputDataType    加密的数据格式 0 bytes , 1 base64
     * @param salt             算法所需的密钥盐值
     * @param content          被加密的数据内容
     * @param bizData          附加信息
     */
    private byte[] doEncrypt(int algorithmVersion, int inputDataType, String salt, byte[] content, String bizData) throws EdgeException {
        // 工作模式 2：加密
        return doTrustedStaticCrypto(2, algorithmVersion, inputDataType, salt, content, bizData);
    }

    /**
     * 解密.
     *
     * @param algorithmVersion 算法子版本
     * @param inputDataType    解密的数据格式 0 bytes , 1 base64
     * @param salt             算法所需的密钥盐值
     * @param content          被解密的数据内容
     * @param bizData          附加信息
     */
    private byte[] doDecrypt(int algorithmVersion, int inputDataType, String salt, byte[] content, String bizData) throws EdgeException {
        // 工作模式 1：解密
        return doTrustedStaticCrypto(1, algorithmVersion, inputDataType, salt, content, bizData);
    }

    /**
     * The mode selects direction (2 encrypt, 1 decrypt), and inputDataType selects raw (0) or
     * Base64 (1) handling, as documented on the callers.
     */
    private byte[] doTrustedStaticCrypto(int mainAlgorithmMode, int algorithmVersion, int inputDataType, String salt, byte[] content, String bizData) throws EdgeException {
        byte[] result = null;
        try {
            Object obj = EdgeNativeBridge.scpInvokeEvent(-637368573, mainAlgorithmMode, algorithmVersion, inputDataType, salt, content);
            result = (byte[]) obj;
        } catch (EdgeException e) {
            // A code of 0 is rethrown without the exception log; the caller still logs and reports
            // it.
            if (0 != e.getErrorCode()) {
                AlipaySecuritySdkLoggerUtil.withExceptionLog("SEC_SDK-ttm", "静态加解密失败：", new TrustedException(e.getErrorCode()));
            }
            // Rethrown so the public method can record the code for sampling and return null.
            throw e;
        }
        return result;
    }


    /**
     * 解密.
     *
     * @param algorithmVersion 算法子版本
     * @param salt             算法所需的密钥盐值
     * @param content          被解密的数据内容
     * @param bizData          附加信息
     */
    @Override
    public byte[] decrypt(int algorithmVersion, String salt, byte[] content, String bizData) {
        long startTime = System.currentTimeMillis();
        byte[] retBuf = null;
        int ret = 0;

        try {
            // Raw-bytes decryption with input type 0. On failure retBuf stays null and ret holds
            // the native code.
            retBuf = doDecrypt(algorithmVersion,0, salt, content, bizData);
        } catch (EdgeException ee) {
            AlipaySecuritySdkLoggerUtil.withErrorLog("SEC_SDK-ttm", "静态加解密失败：" + ee.getErrorCode());
            ret = ee.getErrorCode();
        }

        long endTime = System.currentTimeMillis();
        boolean sampled = TrustedTerminalUtils.shouldSample(ret);
        if (sampled) {
            HashMap extra = BioServiceBinder.buildMap("cost", ""+(endTime - startTime), "error", ""+ret);
            // The switch value is added after the map is built, so each report also shows the
            // configured switch.
            extra.put("switch", String.valueOf(cryptoSwitch));

            MonitorLogger.logPerformance("StaticCryptoModule", "decrypt", "0", extra);
        }
        return retBuf;
    }

    /**
     * 加密.
     *
     * @param algorithmVersion 算法子版本
     * @param salt             算法所需的密钥盐值
     * @param content          被加密的数据内容
     * @param bizData          附加信息
     */
    @Override
    public byte[] encrypt(int algorithmVersion, String salt, byte[] content, String bizData) {
        long startTime = System.currentTimeMillis();
        byte[] retBuf = null;
        int ret = 0;

        try {
            // Raw-bytes encryption: mode 2 with input type 0.
            retBuf = doEncrypt(algorithmVersion, 0,salt, content, bizData);
        } catch (EdgeException ee) {
            AlipaySecuritySdkLoggerUtil.withErrorLog("SEC_SDK-ttm", "静态加解密失败：" + ee.getErrorCode());
            ret = ee.getErrorCode();
        }

        long endTime = System.currentTimeMillis();
        boolean sampled = TrustedTerminalUtils.shouldSample(ret);
        if (sampled) {
            HashMap extra = BioServiceBinder.buildMap("cost", ""+(endTime - startTime), "error", ""+ret);
            extra.put("switch", String.valueOf(cryptoSwitch));

            MonitorLogger.logPerformance("StaticCryptoModule", "encrypt", "0", extra);
        }

        return retBuf;
    }


    /**
     * 解密.
     *
     * @param algorithmVersion 算法子版本
     * @param salt             算法所需的密钥盐值
     * @param content          被解密的数据内容
     * @param bizData          附加信息
     */
    @Override
    public byte[] decryptBase64(int algorithmVersion, String salt, byte[] content, String bizData) {
        long startTime = System.currentTimeMillis();
        byte[] retBuf = null;
        int ret = 0;

        try {

            // Base64 input type 1 with the decrypt mode; content is still handed over as bytes.
            retBuf = doDecrypt(algorithmVersion, 1,salt, content, bizData);
        } catch (EdgeException ee) {
            AlipaySecuritySdkLoggerUtil.withErrorLog("SEC_SDK-ttm", "静态加解密失败：" + ee.getErrorCode());
            ret = ee.getErrorCode();
        }

        long endTime = System.currentTimeMillis();
        boolean sampled = TrustedTerminalUtils.shouldSample(ret);
        if (sampled) {
            HashMap extra = BioServiceBinder.buildMap("cost", ""+(endTime - startTime), "error", ""+ret);
            extra.put("switch", String.valueOf(cryptoSwitch));

            MonitorLogger.logPerformance("StaticCryptoModule", "decryptBase64", "0", extra);
        }
        return retBuf;
    }

    /**
     * 加密.
     *
     * @param algorithmVersion 算法子版本
     * @param salt             算法所需的密钥盐值
     * @param content          被加密的数据内容
     * @param bizData          附加信息
     */
    @Override
    public byte[] encryptBase64(int algorithmVersion, String salt, byte[] content, String bizData) {
        long startTime = System.currentTimeMillis();
        byte[] retBuf = null;
        int ret = 0;

        try {
            // Encrypt mode with input type 1.
            retBuf = doEncrypt(algorithmVersion, 1,salt, content, bizData);
        } catch (EdgeException ee) {
            AlipaySecuritySdkLoggerUtil.withErrorLog("SEC_SDK-ttm", "静态加解密失败：" + ee.getErrorCode());
            ret = ee.getErrorCode();
        }
        long endTime = System.currentTimeMillis();
        boolean sampled = TrustedTerminalUtils.shouldSample(ret);
        if (sampled) {
            HashMap extra = BioServiceBinder.buildMap("cost", ""+(endTime - startTime), "error", ""+ret);
            extra.put("switch", String.valueOf(cryptoSwitch));
            MonitorLogger.logPerformance("StaticCryptoModule", "encryptBase64", "0", extra);
        }

        return retBuf;
    }


    /**
     * 加密.
     *
     * @param algorithmVersion 算法子版本
     * @param salt             算法所需的密钥盐值
     * @param content          被加密的数据内容
     * @param bizData          附加信息
     */
    @Override
    public String encryptStringBase64(int algorithmVersion, String salt, String content,
                                      String bizData) {
        long startTime = System.currentTimeMillis();
        String out = null;
        int ret = 0;
        try {
            // The UTF-8 bytes of the text go to the native side. A null content throws
            // NullPointerException, which is not caught here.
            byte[] contentBytes = content.getBytes("UTF-8");
            byte[] retBuf = doEncrypt(algorithmVersion, 1,salt, contentBytes, bizData);
            if (null != retBuf) {
                // Decoded with the platform default charset; a null native result leaves out as
                // null.
                out = new String(retBuf);
            }
        } catch (EdgeException ee) {
            AlipaySecuritySdkLoggerUtil.withErrorLog("SEC_SDK-ttm", "静态加解密失败：" + ee.getErrorCode());
            ret = ee.getErrorCode();
        } catch (UnsupportedEncodingException uee){
            uee.printStackTrace();
            // 301 is the code recorded for an encoding failure. Every Java platform must support
            // UTF-8, so this is not expected.
            ret = 301;
        }
        long endTime = System.currentTimeMillis();
        boolean sampled = TrustedTerminalUtils.shouldSample(ret);
        if (sampled) {
            HashMap extra = BioServiceBinder.buildMap("cost", ""+(endTime - startTime), "error", ""+ret);
            extra.put("switch", String.valueOf(cryptoSwitch));

            MonitorLogger.logPerformance("StaticCryptoModule", "encryptStringBase64", "0", extra);
        }
        return out;
    }


    /**
     * 解密.
     *
     * @param algorithmVersion 算法子版本
     * @param salt             算法所需的密钥盐值
     * @param content          被解密的数据内容
     * @param bizData          附加信息
     */
    @Override
    public String decryptStringBase64(int algorithmVersion, String salt, String content,
                                      String bizData) {
        long startTime = System.currentTimeMillis();
        String out = null;
        int ret = 0;

        try {
            byte[] contentBytes = content.getBytes("UTF-8");
            // The Base64 text is turned into UTF-8 bytes and decrypted with input type 1.
            byte[] retBuf = doDecrypt(algorithmVersion, 1,salt, contentBytes, bizData);
            if (null != retBuf) {
                // The plaintext bytes become a String in the platform default charset, which may
                // differ from the UTF-8 used on input.
                out = new String(retBuf);
            }
        } catch (EdgeException ee) {
            AlipaySecuritySdkLoggerUtil.withErrorLog("SEC_SDK-ttm", "静态加解密失败：" + ee.getErrorCode());
            ret = ee.getErrorCode();
        } catch (UnsupportedEncodingException uee){
            uee.printStackTrace();
            ret = 301;
        }

        long endTime = System.currentTimeMillis();
        boolean sampled = TrustedTerminalUtils.shouldSample(ret);
        if (sampled) {
            HashMap extra = BioServiceBinder.buildMap("cost", ""+(endTime - startTime), "error", ""+ret);
            extra.put("switch", String.valueOf(cryptoSwitch));

            MonitorLogger.logPerformance("StaticCryptoModule", "decryptStringBase64", "0", extra);
        }
        return out;
    }




}
