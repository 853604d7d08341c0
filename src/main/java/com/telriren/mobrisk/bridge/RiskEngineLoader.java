/*
 * Starts and stops an external risk engine only through reflection, so the engine class is looked
 * up by name at run time. init resolves the class, calls one method on it with false, then a
 * second with the app context and the partner code and country from the option object. release
 * makes a single reflective call with a null receiver. Every reflective name comes from
 * decodeString, and any Throwable is caught and logged, so neither call throws.
 */
package com.telriren.mobrisk.bridge;

import com.telriren.mobrisk.TDRiskOption;
import com.telriren.mobrisk.util.ContextHolder;
import com.telriren.mobrisk.util.Logger;
import com.telriren.mobrisk.util.ReflectUtil;

public class RiskEngineLoader {

    // Decodes a hex string and undoes the rolling XOR applied to its bytes.
    private static String decodeString(String string, int n) {
        try {
            // Each pair of characters forms one byte, high nibble first; an odd trailing character
            // is dropped by the halving.
            int n4 = string.length() / 2;
            char[] array = string.toCharArray();
            byte[] array2 = new byte[n4];
            for (int i = 0; i < n4; ++i) {
                final int n5 = i * 2;
                array2[i] = (byte) (("".indexOf(array[n5 + 1]) | "".indexOf(array[n5]) << 4) & 0xFF);

            }
            // The key depends on n, so the same input decodes differently per call site; for
            // example n = 30 gives key 0x1E ^ 0x29 = 0x37.
            byte key = (byte) (n ^ 0x29);
            byte b = (byte) (array2[0] ^ 0x35);
            array2[0] = b;
            // Each byte is XORed with the previous decoded byte, so decoding must run strictly
            // left to right.
            for (int n6 = 1; n6 < n4; ++n6) {
                b = (byte) (b ^ array2[n6] ^ key);
                array2[n6] = b;
            }
            return new String(array2, "");
        } catch (Exception ex) {

            ex.printStackTrace();
            // Falls back to an empty result instead of throwing, so callers never see the
            // exception.
            return "";
        }
    }
    public static void release() {
        try {
            String className = decodeString("", 30);

            String shutDown = decodeString("", 62);
            ReflectUtil.invokeMethod(className,null,shutDown);
        } catch (Throwable throwable) {

            Logger.trace(decodeString("", 53) + throwable.toString());
        }
    }

    public static void init(TDRiskOption tdRiskOption) {
        try {
            String className = decodeString("", 64);

            // Throws if the class is absent; the catch below turns that into a trace log, leaving
            // initialization a no-op.
            Class sdkClass = Class.forName(className);
            String textLib = decodeString("", 99);

            ReflectUtil.invokeMethod(sdkClass,null,textLib, false);
            String createLib = decodeString("", 118);

            // The context is read from ContextHolder at call time.
            ReflectUtil.invokeMethod(sdkClass,null,createLib, ContextHolder.getContext(),tdRiskOption.getPartnerCode(), tdRiskOption.getCountry());
        } catch (Throwable throwable) {

            Logger.trace(decodeString("", 11)+ throwable.toString());
        }
    }

}
