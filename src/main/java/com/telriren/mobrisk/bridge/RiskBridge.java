/*
 * A static bridge that passes host-app settings and callbacks to a risk SDK and its liveness
 * module, reaching every class and method only by reflection on names built at run time by two
 * decoding helpers. init(TDRiskOption) turns option fields into a HashMap and hands it, with the
 * app context and an environment string, to one static method. getBlackBox fetches a string
 * result, and the two register methods wrap host callbacks in dynamic proxies of the SDK's
 * interfaces. The three-argument init fills a config object through setter calls, builds it,
 * initializes the SDK and then starts it with a proxied callback. Failures are caught and
 * summarized as JSON by exceptionToJson, and lastInitTime is the only mutable state.
 */
package com.telriren.mobrisk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;

import com.telriren.mobrisk.TDErrorCodeCallback;
import com.telriren.mobrisk.TDRiskCallback;
import com.telriren.mobrisk.TDRiskLivenessCallback;
import com.telriren.mobrisk.TDRiskOption;
import com.telriren.mobrisk.handler.ErrorCodeCallbackHandler;
import com.telriren.mobrisk.handler.LivenessCallbackHandler;
import com.telriren.mobrisk.handler.RiskCallbackHandler;
import com.telriren.mobrisk.util.ContextHolder;
import com.telriren.mobrisk.util.Logger;
import com.telriren.mobrisk.util.ReflectUtil;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.json.JSONObject;

public class RiskBridge {

    // Decodes a hex-encoded string whose bytes are chained with XOR against the key.
    private static String decryptString(String encoded, int key) {
        // Any failure returns an empty result rather than throwing. Input shorter than two
        // characters leaves bytes empty, so reading bytes[0] below throws into the catch.
        try {
            int length = encoded.length() / 2;
            char[] sArray = encoded.toCharArray();
            byte[] bytes = new byte[length];

            for (int index = 0; index < length; ++index) {
                // Each output byte is built from two input characters, so an odd trailing
                // character is ignored by the integer division above.
                int charIndex = index * 2;
                // The first character's position in the alphabet string becomes the high nibble
                // and the second's the low nibble, joined by OR. For example, positions 3 and 10
                // give (3 << 4) | 10 = 58.
                int high = "".indexOf(sArray[charIndex]) << 4;
                bytes[index] = (byte) ("".indexOf(sArray[charIndex + 1]) | high);
            }

            // Each call site's key only changes this mask. For example, key 0x25 gives mask 0x04.
            byte mask = (byte) (key ^ 0x21);
            // The first byte is unmasked with the fixed value 8 rather than with the key-derived
            // mask.
            byte current = (byte) (bytes[0] ^ 8);
            bytes[0] = current;

            for (int index = 1; index < length; ++index) {
                // Each decoded byte depends on the previously decoded one, so decoding must run
                // left to right. For example, previous 0x41, raw 0x03 and mask 0x04 give 0x41 ^
                // 0x03 ^ 0x04 = 0x46.
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }

            // An unknown charset name throws UnsupportedEncodingException, which the catch turns
            // into an empty result.
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Collects the message, the exception class name and the first stack frame whose class name
     * contains a given fragment. Any failure while building yields an empty JSONObject, so the
     * catch blocks that call this do not fail again here.
     */
    private static JSONObject exceptionToJson (Throwable throwable) {
        try {
            JSONObject info = new JSONObject();
            // A null message removes the key under org.json's put semantics, so a message-less
            // exception produces no message field.
            info.put(decryptString("", 84), throwable.getLocalizedMessage());
            info.put(decryptString("", 108), throwable.getClass().getName());
            StackTraceElement[] fastAdapterStackTrace = throwable.getStackTrace();
            for (StackTraceElement st: fastAdapterStackTrace) {
                if (st.getClassName().contains(decryptString("", 43))) {
                    info.put(decryptString("", 27), st.toString());
                    // Only the first matching frame is recorded.
                    break;
                }
            }
            return info;
        } catch (Throwable e) {
            return new JSONObject();
        }
    }


    /**
     * String options are added only when non-empty and numeric ones only when nonzero, so the
     * SDK's own defaults apply otherwise. The assembled map, the app context and the env string go
     * to a single static method.
     */
    public static void init(TDRiskOption config) {
        try {
            Class<?> managerClass = Class.forName(decryptString("", 91));
            HashMap<String, Object> configMap = new HashMap<>();
            configMap.put(decryptString("", 85), config.getPartnerCode());
            configMap.put(decryptString("", 73), config.getCountry());
            configMap.put(decryptString("", 72), config.getAppKey());


            // This entry is present on every call, whatever the options hold.
            configMap.put(decryptString("",115), decryptString("",7));

            // equals is called on the decoded constant, so a null platform simply takes the else
            // branch without a NullPointerException.
            if (decryptString("", 39).equals(config.getPlatform())) {
                configMap.put(decryptString("", 103), decryptString("", 95));
            } else {
                configMap.put(decryptString("", 125), decryptString("", 49));
            }


            if (!TextUtils.isEmpty(config.getEnterpriseUrl())) {
                configMap.put(decryptString("", 27), config.getEnterpriseUrl());
            }
            if (!TextUtils.isEmpty(config.getDomain())) {
                configMap.put(decryptString("", 4), config.getDomain());
            }
            if (!TextUtils.isEmpty(config.getAppName())) {
                configMap.put(decryptString("", 102), config.getAppName());
            }
            if (!TextUtils.isEmpty(config.getClientKey())) {
                configMap.put(decryptString("", 20), config.getClientKey());
            }

            if (!TextUtils.isEmpty(config.getCustomProcessName())) {
                configMap.put(decryptString("", 49), config.getCustomProcessName());
            }
            if (!TextUtils.isEmpty(config.getChannel())) {
                configMap.put(decryptString("", 115), config.getChannel());
            }
            if (!TextUtils.isEmpty(config.getCollectLevel())) {
                configMap.put(decryptString("", 24), config.getCollectLevel());
            }
            // Zero counts as unset here and in the two numeric checks below, so a caller cannot
            // pass zero through.
            if (config.getHttpTimeOut()!=0) {
                configMap.put(decryptString("", 15), config.getHttpTimeOut());
            }

            if (config.getBlackBoxMaxSize()!=0) {
                configMap.put(decryptString("", 122), config.getBlackBoxMaxSize());
            }

            if (config.getWaitTime() != 0) {
                configMap.put(decryptString("", 57), config.getWaitTime());
            }


            // For this flag and the five that follow, a true option adds its key with a fixed
            // boolean. A false option adds nothing, leaving the key absent.
            if (config.getForceTLSVersion()) {
                configMap.put(decryptString("", 87), false);
            }

            if (config.getDebugger()) {
                configMap.put(decryptString("", 90), true);
            }

            if (config.getRunningTasks()) {
                configMap.put(decryptString("", 54), false);
            }

            if (config.getInstallPackageList()) {
                configMap.put(decryptString("", 64), false);
            }

            if (config.getGPS()) {
                configMap.put(decryptString("", 120), true);
            }

            if (config.getReadPhone()) {
                configMap.put(decryptString("", 92), false);
            }

            if (config.getSensor()) {
                configMap.put(decryptString("", 85), false);
            }
            // Inside these branches the stored value is always true, because the option itself is
            // the condition.
            if (config.getAlwaysDemotion()) {
                configMap.put(decryptString("", 117), config.getAlwaysDemotion());
            }
            if (config.getUseDemotionData()) {
                configMap.put(decryptString("", 98), config.getUseDemotionData());
            }
            // Each of the four switches from here on writes exactly one of two keys: false under
            // one key when disabled, true under another when enabled.
            if (config.isWifiMacDisable()) {
                configMap.put(decryptString("", 66), false);
            } else {
                // enable
                configMap.put(decryptString("", 95), true);
            }
            if (config.isGoogleAidDisable()) {
                configMap.put(decryptString("", 108), false);
            } else {
                // enable
                configMap.put(decryptString("", 52), true);
            }
            if (config.isOaidDisable()) {
                configMap.put(decryptString("", 35), false);
            } else {
                // enable
                configMap.put(decryptString("", 58), true);
            }
            if (config.isStorageIdDisable()) {
                configMap.put(decryptString("", 63), false);
            } else {
                // enable
                configMap.put(decryptString("", 93), true);
            }


            // These three are put unconditionally, even when the getters return null or zero.
            configMap.put(decryptString("", 103), config.getOptionsMask());
            configMap.put(decryptString("", 72), config.getCustomMessage());
            configMap.put(decryptString("", 36), config.getSupportForCredit());

            // env falls back to an empty string when the option is null or empty, and it is passed
            // as the second argument.
            String env = "";
            if (!TextUtils.isEmpty(config.getEnv())) {
                env = config.getEnv();
            }

            Logger.debug(decryptString("", 91) + configMap.toString());

            // The declared types must match the target signature. The HashMap is declared as Map
            // so the lookup finds a method taking Map.
            Class[] parameterTypes = new Class[] {android.content.Context.class, String.class, java.util.Map.class};
            Object[] parameterValues = new Object[] {ContextHolder.getContext(), env, configMap};
            ReflectUtil.invokeMethod(managerClass, null, decryptString("", 100), parameterTypes, parameterValues);

        } catch (Throwable t) {
            // Only an IllegalArgumentException reaches the caller, rethrown with just its message
            // and without the original stack or cause. Every other failure is silently dropped, so
            // init gives no sign that it failed.
            if (t instanceof IllegalArgumentException) {
                throw new IllegalArgumentException(t.getMessage());
            }
        }
    }

    /**
     * On success this returns the SDK's string. A failure, including a ClassCastException from a
     * non-String result, returns the exception's JSON text instead, so callers get a string either
     * way and must tell the two apart by content.
     */
    public static String getBlackBox() {
        String retVal;
        try {
            retVal = (String) ReflectUtil.invokeMethod(decryptString("", 52), null,
                    decryptString("", 32), ContextHolder.getContext());
        } catch (Throwable e) {
            JSONObject result = exceptionToJson(e);
            retVal = String.valueOf(result);
            Logger.trace(decryptString("", 47) + retVal);
        }
        return retVal;
    }

    public static void registerRiskCallback(TDRiskCallback callback) {
        try {

            Class<?> providerClass        = Class.forName(decryptString("", 90));
            // This interface is implemented by the proxy created below.
            Class<?> callbackInterfaceClass = Class.forName(decryptString("", 35));

            Object callbackProxy = null;
            if(callback != null) {
                // Loading the proxy through the provider's class loader makes the interface
                // resolvable to the same loader that defines the SDK. A null callback leaves the
                // proxy null, and null is what gets registered.
                callbackProxy = Proxy.newProxyInstance(
                        providerClass.getClassLoader(),
                        new Class[] { callbackInterfaceClass },
                        new RiskCallbackHandler(callback)
                );
            }
            // The parameter type is declared explicitly because a null proxy carries no runtime
            // class from which a type could be inferred.
            Class[] parameterTypes = new Class[] {callbackInterfaceClass};
            Object[] parameterValues = new Object[] {callbackProxy};

            ReflectUtil.invokeMethod(providerClass, null, decryptString("", 3), parameterTypes, parameterValues);

        } catch (Throwable t) {
            // Registration failures are delivered to the callback itself as JSON through onEvent,
            // but only when a callback exists.
            if (callback!=null) {
                JSONObject result = exceptionToJson(t);
                String jsonResult = String.valueOf(result);
                Logger.trace(decryptString("", 49)+jsonResult);
                callback.onEvent(jsonResult);
            }
        }
    }



    /**
     * Same shape as registerRiskCallback, but a failure is only logged and is never passed to
     * errorCallback.
     */
    public static void registerErrorCallback(TDErrorCodeCallback errorCallback) {
        try {

            Class<?> providerClass        = Class.forName(decryptString("", 100));
            Class<?> errorcallbackInterfaceClass = Class.forName(decryptString("", 81));

            Object errorCallbackProxy = null;
            if(errorCallback != null) {
                errorCallbackProxy = Proxy.newProxyInstance(
                        providerClass.getClassLoader(),
                        new Class[] { errorcallbackInterfaceClass },
                        new ErrorCodeCallbackHandler(errorCallback)
                );
            }
            Class[] parameterTypes = new Class[] {errorcallbackInterfaceClass};
            Object[] parameterValues = new Object[] {errorCallbackProxy};

            ReflectUtil.invokeMethod(providerClass, null, decryptString("", 105), parameterTypes, parameterValues);

        } catch (Throwable t) {
            JSONObject result = exceptionToJson(t);
            String jsonResult = String.valueOf(result);
            Logger.trace(decryptString("", 111)+jsonResult);
        }
    }

    // Liveness members
    private static long lastInitTime = 0;

    // Decodes a hex string and undoes the rolling XOR applied to its bytes.
    private static String decryptLivenessString(String string, int n) {
        try {
            int n4 = string.length() / 2;
            char[] array = string.toCharArray();
            byte[] array2 = new byte[n4];
            for (int i = 0; i < n4; ++i) {
                final int n5 = i * 2;
                array2[i] = (byte) (("".indexOf(array[n5 + 1]) | "".indexOf(array[n5]) << 4) & 0xFF);
            }
            // The constants here differ from decryptString's (0x3b and 0x6b against 0x21 and 8),
            // so a string encoded for one helper will not decode with the other.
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


    /**
     * Builds a config object through setter calls, turns it into a built config, initializes the
     * SDK with the context and that config, and only then starts the flow with str and a proxied
     * callback. Only Exceptions are caught; Errors propagate to the caller.
     */
    public static void init(TDRiskOption riskOption, String str, TDRiskLivenessCallback callback) {
        // Ignore calls made within one second of the previous one.
        if (SystemClock.elapsedRealtime() - lastInitTime <= 1000) {
            return;
        }
        // The timestamp is recorded before any work, so a failed attempt also blocks retries for
        // the next second. For example, a call at 5000 ms makes a call at 5800 ms return at once,
        // while one at 6001 ms proceeds.
        lastInitTime = SystemClock.elapsedRealtime();
        try {
            String className = decryptLivenessString("", 16);
            Class configClass = Class.forName(className);
            // This needs an accessible no-argument constructor; otherwise the checked exception
            // goes to the catch.
            Object newInstance = configClass.newInstance();
            String methodName = decryptLivenessString("", 91);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getPartnerCode());
            methodName = decryptLivenessString("", 61);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getPartnerKey());
            if (!TextUtils.isEmpty(riskOption.getEnv())) {
                methodName = decryptLivenessString("", 102);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getEnv());
            }
            String language = riskOption.getLanguage();
            // Language is set only when it is non-empty and not made up entirely of digits.
            if (!TextUtils.isEmpty(language) && !TextUtils.isDigitsOnly(language)) {
                methodName = decryptLivenessString("", 11);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getLanguage());
            }
            methodName = decryptLivenessString("", 63);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getCountry());
            methodName = decryptLivenessString("", 13);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.isShowReadyPage());
            methodName = decryptLivenessString("", 48);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.isPlayAudio());
            methodName = decryptLivenessString("", 97);
            Object object = riskOption.isShowSuccessResultPage();
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, object);
            methodName = decryptLivenessString("", 16);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.isShowFailResultPage());
            methodName = decryptLivenessString("", 122);
            ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getlivenessDetectionThreshold());
            // These four setters run only for values of zero or more, so a negative value leaves
            // the config's default in place.
            if (riskOption.getLivenessHttpTimeOut() >= 0) {
                methodName = decryptLivenessString("", 125);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getLivenessHttpTimeOut());
            }
            if (riskOption.getFaceMissingInterval() >= 0) {
                methodName = decryptLivenessString("", 108);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getFaceMissingInterval());
            }
            if (riskOption.getPrepareStageTimeout() >= 0) {
                methodName = decryptLivenessString("", 62);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getPrepareStageTimeout());
            }
            if (riskOption.getActionStageTimeout() >= 0) {
                methodName = decryptLivenessString("", 77);
                ReflectUtil.invokeMethod(configClass, newInstance, methodName, riskOption.getActionStageTimeout());
            }
            className = decryptLivenessString("", 47);
            Class sdkClass = Class.forName(className);
            String callbackClass = decryptLivenessString("", 26);
            Class livenessHandler = Class.forName(callbackClass);
            // From here on callbackClass holds a method name, used by the final invocation.
            callbackClass = decryptLivenessString("", 88);
            Class[] parameterTypes = new Class[]{String.class, livenessHandler};
            // The proxy uses the SDK class's loader and forwards calls to LivenessCallbackHandler
            // wrapping the caller's callback.
            Object[] parameter = new Object[]{str, Proxy.newProxyInstance(sdkClass.getClassLoader(), new Class[]{livenessHandler}, new LivenessCallbackHandler(callback))};
            methodName = decryptLivenessString("", 18);
            // The built config comes from the builder object after all setters have run, so any
            // setter added later must be called before this line.
            Object builtConfig = ReflectUtil.invokeMethod(configClass, newInstance, methodName);
            methodName = decryptLivenessString("", 115);
            Object[] parameter2 = new Object[]{ContextHolder.getContext(), builtConfig};
            // Initialization runs before the start call on the next line.
            ReflectUtil.invokeMethod(sdkClass, null, methodName, parameter2);
            ReflectUtil.invokeMethod(sdkClass, null, callbackClass, parameterTypes, parameter);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The caller hears of the failure, as registerRiskCallback's caller does.
            if (callback != null) {
                // The exception's JSON summary goes in the middle argument, with empty strings in
                // the other two.
                callback.onError("", String.valueOf(exceptionToJson(ex)), "");
            }
        }
    }
}
