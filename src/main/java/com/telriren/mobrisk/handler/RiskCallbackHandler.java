/*
 * Lets a dynamic proxy deliver events to a TDRiskCallback. invoke matches the called method's name
 * against decoded strings and answers three names from the proxy's class or identity. It passes
 * the single argument of one other name to onEvent as text.
 */
package com.telriren.mobrisk.handler;

import com.telriren.mobrisk.TDRiskCallback;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class RiskCallbackHandler implements InvocationHandler {

    TDRiskCallback callback;

    public RiskCallbackHandler(TDRiskCallback callback){
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getName().equals(decode("", 63))) {
            return proxy.getClass().toString();
        }

        if (method.getName().equals(decode("", 57))) {
            return proxy.getClass().hashCode();
        }
        if (method.getName().equals(decode("", 50))) {
            return args != null && proxy == args[0];
        }

        // All three conditions must hold; an unknown name, a different argument count or a null
        // callback returns null without calling anything.
        if (method.getName().equals(decode("", 110)) && args.length == 1 && callback != null ) {
            callback.onEvent(String.valueOf(args[0]));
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
            byte M = (byte) (y ^ 0x39);
            byte L = (byte) (0x1a ^ code[0]);
            code[0] = L;
            // Each later byte is XORed with the mask and with the previous output byte, so bytes
            // must be decoded in order; for example, mask 0x01, previous 0x10 and input 0x02 give
            // 0x13.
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
