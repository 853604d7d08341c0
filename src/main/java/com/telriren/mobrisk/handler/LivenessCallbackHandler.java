/*
 * Forwards calls on a dynamic proxy to a TDRiskLivenessCallback, choosing the target by comparing
 * the method name with decoded strings and checking the argument count. Three names are answered
 * from the proxy itself. A one-argument match goes to onSuccess and a three-argument match to
 * onError, with every argument turned to text. Unlike the captcha handler, it touches no shared
 * state.
 */
package com.telriren.mobrisk.handler;

import com.telriren.mobrisk.TDRiskLivenessCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class LivenessCallbackHandler implements InvocationHandler {

    TDRiskLivenessCallback callback;

    public LivenessCallbackHandler(TDRiskLivenessCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {

        if (method.getName().equals(decode("", 0))) {
            return proxy.getClass().toString();
        }

        if (method.getName().equals(decode("", 25))) {
            return proxy.getClass().hashCode();
        }
        if (method.getName().equals(decode("", 11))) {
            return args != null && proxy == args[0];
        }

        // A null callback, an unknown name or a wrong argument count all fall through to the null
        // return without side effects.
        if (callback != null) {
            if (method.getName().equals(decode("", 8)) && args.length == 1) {
                callback.onSuccess(String.valueOf(args[0]));
            } else if (method.getName().equals(decode("", 81)) && args.length == 3) {
                // Each of the three arguments goes through String.valueOf, so a null one reaches
                // onError as "null".
                callback.onError(String.valueOf(args[0]), String.valueOf(args[1]), String.valueOf(args[2]));
            }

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
            byte M = (byte) (y ^ 0x15);
            byte L = (byte) (0x4d ^ code[0]);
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
