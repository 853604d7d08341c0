// Its members now live in RiskBridge.java (one class per name); this file stays out of the build.
package com.telriren.mobrisk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;

import com.telriren.mobrisk.TDRiskLivenessCallback;
import com.telriren.mobrisk.TDRiskOption;
import com.telriren.mobrisk.handler.LivenessCallbackHandler;
import com.telriren.mobrisk.util.ContextHolder;
import com.telriren.mobrisk.util.ReflectUtil;

import java.lang.reflect.Proxy;

public class RiskBridge {
    private static long lastInitTime = 0;

    // Decodes a hex string and undoes the rolling XOR applied to its bytes.
    private static String decryptString(String string, int n) {
        try {
            int n4 = string.length() / 2;
            char[] array = string.toCharArray();
            byte[] array2 = new byte[n4];
            for (int i = 0; i < n4; ++i) {
                final int n5 = i * 2;
                array2[i] = (byte) (("".indexOf(array[n5 + 1]) | "".indexOf(array[n5]) << 4) & 0xFF);
            }
            byte key = (byte) (n ^ 0x3b);
            byte b = (byte) (array2[0] ^ 0x6b);
            array2[0] = b;
            for (int n6 = 1; n6 < n4; ++n6) {
                b = (byte) (b ^ array2[n6] ^ key);
                array2[n6] = b;
            }
            return new String(array2, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }


    public static void init(TDRiskOption riskOption, String str, TDRiskLivenessCallback callback) {
        // Ignore calls made within one second of the previous one.
        if (SystemClock.elapsedRealtime() - lastInitTime <= 1000) {
            return;
        }
        lastInitTime = SystemClock.elapsedRealtime();
        try {
            String className = decryptString("", 16);
            Class configClass = Class.forName(className);
            Object newInstance = configClass.newInstance();
            String methodName = decryptString("", 91);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getPartnerCode());
            methodName = decryptString("", 61);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getPartnerKey());
            if (!TextUtils.isEmpty(riskOption.getEnv())) {
                methodName = decryptString("", 102);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getEnv());
            }
            String language = riskOption.getLanguage();
            if (!TextUtils.isEmpty(language) && !TextUtils.isDigitsOnly(language)) {
                methodName = decryptString("", 11);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getLanguage());
            }
            methodName = decryptString("", 63);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getCountry());
            methodName = decryptString("", 13);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.isShowReadyPage());
            methodName = decryptString("", 48);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.isPlayAudio());
            methodName = decryptString("", 97);
            Object object = riskOption.isShowSuccessResultPage();
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, object);
            methodName = decryptString("", 16);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.isShowFailResultPage());
            methodName = decryptString("", 122);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getlivenessDetectionThreshold());
            if (riskOption.getLivenessHttpTimeOut() >= 0) {
                methodName = decryptString("", 125);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getLivenessHttpTimeOut());
            }
            if (riskOption.getFaceMissingInterval() >= 0) {
                methodName = decryptString("", 108);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getFaceMissingInterval());
            }
            if (riskOption.getPrepareStageTimeout() >= 0) {
                methodName = decryptString("", 62);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getPrepareStageTimeout());
            }
            if (riskOption.getActionStageTimeout() >= 0) {
                methodName = decryptString("", 77);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getActionStageTimeout());
            }
            className = decryptString("", 47);
            Class sdkClass = Class.forName(className);
            String callbackClass = decryptString("", 26);
            Class livenessHandler = Class.forName(callbackClass);
            callbackClass = decryptString("", 88);
            Class[] parameterTypes = new Class[]{String.class, livenessHandler};
            Object[] parameter = new Object[]{str, Proxy.newProxyInstance(sdkClass.getClassLoader(), new Class[]{livenessHandler}, new LivenessCallbackHandler(callback))};
            methodName = decryptString("", 18);
            Object builtConfig = ReflectUtil.invokeMethod(configClass, newInstance, methodName);
            methodName = decryptString("", 115);
            Object[] parameter2 = new Object[]{ContextHolder.getContext(), builtConfig};
            ReflectUtil.invokeMethod(sdkClass, null, methodName, parameter2);
            ReflectUtil.invokeMethod(sdkClass, null, callbackClass, parameterTypes, parameter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
