/*
 * Starts a captcha through classes found by name at runtime. Each TDRiskOption field is copied
 * onto a builder through reflective setters. The caller's callback is wrapped in a dynamic proxy,
 * and the built captcha, the activity and the proxy go to a static factory. A country-dependent
 * action is then applied and a final method is invoked. Repeat starts within one second of a
 * successful one are ignored, and errors are printed rather than rethrown.
 */
package com.telriren.mobrisk.bridge;

import android.app.Activity;
import android.text.TextUtils;

import com.telriren.mobrisk.TDRiskCaptchaCallback;
import com.telriren.mobrisk.TDRiskOption;
import com.telriren.mobrisk.handler.CaptchaCallbackHandler;
import com.telriren.mobrisk.util.ReflectUtil;

import java.lang.reflect.Proxy;

public class CaptchaLauncher {

    /**
     * Set only after the whole reflective chain succeeds and never cleared here, so once true the
     * one-second debounce applies to every later call.
     */
    public static boolean started;

    /**
     * Holds an elapsedRealtime value in milliseconds, so it is unaffected by wall-clock changes.
     */
    private static long lastStartTime;

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    private static String decodeString(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x6d);
            byte previous = (byte) (bytes[0] ^ 0x5b);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                previous = (byte) (previous ^ bytes[index] ^ mask);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 唤起验证
     *
     * @param activity        当前Activity
     * @param option          TDRiskOption配置
     * @param captchaCallback 验证结果回调
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void start(Activity activity, TDRiskOption option, final TDRiskCaptchaCallback captchaCallback) {

        // The debounce needs both a prior success and a short gap: with the last start at 5000 and
        // now at 5800, the gap of 800 returns early; at 6100 the gap of 1100 proceeds.
        if (started) { // 已唤起
            if (android.os.SystemClock.elapsedRealtime() - lastStartTime <= 1000) { // 2次唤起小于1秒
                return;
            }
        }
        // Recorded before the try, so even an attempt that then fails restarts the one-second
        // window.
        lastStartTime = android.os.SystemClock.elapsedRealtime();
        try {
            // newInstance needs an accessible no-argument constructor; otherwise the exception
            // lands in the catch below and nothing is shown.
            Class captchaBuilderCls = Class.forName(decodeString("", 100));
            Object captchaBuilderObj = captchaBuilderCls.newInstance();
            ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 31), option.getPartnerCode());
            ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 57), option.getAppName());
            String language = option.getLanguage();
            // Only a positive all-digit string is applied: "3" sets 3, while "0", "en" or empty
            // are skipped. A digit string too long for int makes parseInt throw, which aborts the
            // whole start.
            if (!TextUtils.isEmpty(language) && TextUtils.isDigitsOnly(language)) {
                int languageId = Integer.parseInt(language);
                if (languageId > 0) {
                    ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 95), languageId);
                }
            }
            ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 80), option.getOpenLog());
            ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 106), option.getNoFMDevice());
            ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 1), option.getNeedSeqid());
            ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 44), option.getTapToClose());
            ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 115), option.getHideLoadHud());
            ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 85), option.getHideWebCloseButton());
            ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 40), option.getSkipCaptcha());
            ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 32), option.getMfaId());
            Class callbackCls = Class.forName(decodeString("", 21));
            // The proxy's class loader comes from callbackCls, but the proxied interface is a
            // separate class loaded by name. Every interface call is routed to
            // CaptchaCallbackHandler, which wraps the caller's callback.
            Object callbackObj = Proxy.newProxyInstance(callbackCls.getClassLoader(),
                    new Class<?>[]{Class.forName(decodeString("", 78))},
                    new CaptchaCallbackHandler(captchaCallback));
            Object captchaObj = ReflectUtil.invokeMethod(captchaBuilderCls, captchaBuilderObj, decodeString("", 46));
            // The object built above is passed to a static factory on callbackCls together with
            // the activity and the proxy, and captchaObj is replaced by that factory's result.
            captchaObj = ReflectUtil.invokeMethod(callbackCls, null, decodeString("", 104),
                    activity, captchaObj, callbackObj);
            // Runs before the final call below, so the country-specific action is already in place
            // when that call runs.
            invokeAction(captchaObj, option.getCountry());
            ReflectUtil.invokeMethod(callbackCls, captchaObj, decodeString("", 44));
            started = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses a listener and type pair by comparing country with three constants, falling back to
     * a default pair. A null country throws here, and start catches it, so started stays false.
     */
    private static void invokeAction(Object captchaObj, String country) {
        String listener;
        String type;
        // The first and third branches decode the same type input with the same key, so they
        // differ only in listener.
        if (country.equals(decodeString("", 7))) {
            listener = decodeString("", 73);
            type = decodeString("", 111);
        } else if (country.equals(decodeString("", 28))) {
            listener = decodeString("", 67);
            type = decodeString("", 121);
        } else if (country.equals(decodeString("", 80))) {
            listener = decodeString("", 107);
            type = decodeString("", 111);
        } else {
            listener = decodeString("", 7);
            type = decodeString("", 120);
        }
        // Issues a static reflective call on the captcha object's class with the chosen type,
        // listener and a fixed 1.
        ReflectUtil.invokeMethod(decodeString("", 84), captchaObj, decodeString("", 109), type, listener, 1);
    }
}
