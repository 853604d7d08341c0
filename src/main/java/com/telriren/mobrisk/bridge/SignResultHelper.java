/*
 * Builds a TDAPISignResult by reflectively obtaining a provider object and reading three values
 * from it. sign makes a no-argument reflective call with a null receiver. If that returns null,
 * sign gives a failed result with code 4002 and a decoded description. Otherwise parseResult reads
 * the unique id, error code and error description from the provider. Every class and method name
 * comes from decodeString, whose key and seed (0x39, 0x31) differ from RiskEngineLoader's (0x29,
 * 0x35), so strings encoded for one class do not decode correctly in the other.
 */
package com.telriren.mobrisk.bridge;

import android.content.Context;

import com.telriren.mobrisk.TDAPISignResult;
import com.telriren.mobrisk.util.ReflectUtil;

public class SignResultHelper {
    private static final String RESERVED_NAME = decodeString("", 17);
    private static final String RESERVED_VALUE = decodeString("", 96);
    private static String signErrorDesc;
    private static int signErrorCode;

    static {
        // The default code 4002 covers both a missing provider and a provider that reports no
        // error code.
        signErrorCode = 4002;
        signErrorDesc = decodeString("", 64);
    }

    private static TDAPISignResult failedResult(){
        // A failed result carries an empty unique id.
        return new TDAPISignResult("", signErrorCode, signErrorDesc);
    }

    public static TDAPISignResult sign(Context context, String username) {
        Object signProvider = ReflectUtil.invokeMethod(decodeString("", 34), null,
                decodeString("", 86), new Class[0], new Object[0]);
        Object signResult;
        if (signProvider != null) {
            signResult = parseResult(signProvider);
        }else{
            signResult = failedResult();
        }
        // The cast cannot fail, since both branches produce a TDAPISignResult.
        return (TDAPISignResult) signResult;
    }

    private static TDAPISignResult parseResult(Object signProvider) {
        Object uniqueId = ReflectUtil.invokeMethod(decodeString("", 63), signProvider,
                decodeString("", 39));
        Object errorCode = ReflectUtil.invokeMethod(decodeString("", 105), signProvider,
                decodeString("", 101));
        Object errorDesc = ReflectUtil.invokeMethod(decodeString("", 49), signProvider,
                decodeString("", 68));
        // A null error code falls back to signErrorCode; any other non-Integer value throws
        // ClassCastException, which nothing here catches. Null id or description values pass
        // through unchanged.
        return new TDAPISignResult((String) uniqueId, (errorCode == null)? signErrorCode : (Integer) errorCode, (String) errorDesc);
    }

    // Decodes a hex string and undoes the rolling XOR applied to its bytes.
    private static String decodeString(
            String string, int n) {
        try {
            int n4 = string.length() / 2;
            char[] array = string.toCharArray();
            byte[] array2 = new byte[n4];
            for (int i = 0; i < n4; ++i) {
                final int n5 = i * 2;
                array2[i] = (byte) (("".indexOf(array[n5 + 1]) | "".indexOf(array[n5]) << 4) & 0xFF);

            }
            // For example, n = 64 gives key 0x40 ^ 0x39 = 0x79.
            byte key = (byte) (n ^ 0x39);
            byte b = (byte) (array2[0] ^ 0x31);
            array2[0] = b;
            for (int n6 = 1; n6 < n4; ++n6) {
                b = (byte) (b ^ array2[n6] ^ key);
                array2[n6] = b;
            }
            return new String(array2, "");
        } catch (Exception ex) {

            ex.printStackTrace();
            // Falls back to an empty result, so a bad input yields a blank name rather than an
            // exception during class initialization.
            return "";
        }
    }

}
