/*
 * Adapts calls on a dynamic proxy to a TDRiskCaptchaCallback. invoke compares each called method's
 * name with strings from decode, answers three names from the proxy itself, and forwards the rest
 * by name and argument count. After a forwarded success or failure it clears the shared static
 * CaptchaLauncher.started flag.
 */
package com.telriren.mobrisk.handler;

import com.telriren.mobrisk.TDRiskCaptchaCallback;
import com.telriren.mobrisk.bridge.CaptchaLauncher;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class CaptchaCallbackHandler implements InvocationHandler {

    TDRiskCaptchaCallback callback;

    public CaptchaCallbackHandler(TDRiskCaptchaCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {

        if (method.getName().equals(decode("", 24))) {
            return proxy.getClass().toString();
        }

        if (method.getName().equals(decode("", 79))) {
            return proxy.getClass().hashCode();
        }
        if (method.getName().equals(decode("", 54))) {
            return args != null && proxy == args[0];
        }

        // With no callback, nothing is forwarded and the flag keeps its value; every path then
        // returns null.
        if (callback != null) {

            if (method.getName().equals(decode("", 33))) {
                callback.onReady();
                return null;
            } else if (method.getName().equals(decode("", 120)) && args.length == 1) {
                // String.valueOf turns a null argument into the text "null" rather than passing
                // null on.
                callback.onSuccess(String.valueOf(args[0]));
            } else if (method.getName().equals(decode("", 71)) && args.length == 2) {
                callback.onFailed((Integer) args[0], String.valueOf(args[1]));
            } else {
                return null;
            }
            // Reached only after the success or failure branch. The ready branch and unmatched
            // names return earlier, so they leave the flag as it was.
            CaptchaLauncher.started = false;
        }
        return null;
    }

    // Decodes a hex-encoded, XOR-chained string
    private static String decode(String s, int y) {
        try {
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] code = new byte[length];
            for (int i = 0; i < length; i++) {
                code[i] = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
            }
            // xor
            byte M = (byte) (y ^ 5);
            byte L = (byte) (0x12 ^ code[0]);
            code[0] = L;
            for (int i = 1; i < length; i++) {
                byte LT = (byte) (code[i] ^ M);
                L = (byte) (LT ^ L);
                code[i] = L;
            }
            return new String(code, "");

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
