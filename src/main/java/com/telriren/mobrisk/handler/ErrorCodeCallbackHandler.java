/*
 * Routes calls on a dynamic proxy to a TDErrorCodeCallback. Method names are matched against
 * decoded strings: three names are answered from the proxy's class or identity. One name with
 * exactly two arguments is passed to onResult as an Integer code and a String message; every other
 * call is dropped and returns null.
 */
package com.telriren.mobrisk.handler;

import com.telriren.mobrisk.TDErrorCodeCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ErrorCodeCallbackHandler implements InvocationHandler {

    TDErrorCodeCallback callback;

    public ErrorCodeCallbackHandler(TDErrorCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals(decode("", 44))) {
            return proxy.getClass().toString();
        }

        if (method.getName().equals(decode("", 77))) {
            return proxy.getClass().hashCode();
        }
        if (method.getName().equals(decode("", 98))) {
            // Identity comparison only: this is true just when the first argument is this same
            // proxy object, and false when the argument array is null.
            return args != null && proxy == args[0];
        }
        if (method.getName().equals(decode("", 83) ) && args.length == 2) {
            if(callback != null){
                // The first argument must be an Integer, or the cast throws ClassCastException;
                // the second is turned to text with String.valueOf.
                callback.onResult((Integer) args[0],String.valueOf(args[1]));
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
            byte M = (byte) (y ^ 0xa);
            byte L = (byte) (0x41 ^ code[0]);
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
