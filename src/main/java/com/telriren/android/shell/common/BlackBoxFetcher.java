package com.telriren.android.shell.common;

import android.text.TextUtils;

import com.telriren.android.shell.FMAgent;
import com.telriren.android.shell.inter.FMGetBlackBoxCodeCallback;

/**
 * Maps status strings to result codes and messages and passes them to the black box callback.
 */
public class BlackBoxFetcher extends ErrorReporter {
    private String encodedCode;
    private String keyData;

    public BlackBoxFetcher() {

    }

    public BlackBoxFetcher(String encodedCode, String keyData) {
        this.encodedCode = encodedCode;
        this.keyData = keyData;
    }

    // Hex-decodes the input and undoes the chained XOR using the given key
    private static String decodeString(String str, int key) {
        try {
            int arrayLen = str.length() / 2;

            char[] cs = str.toCharArray();
            byte bs[] = new byte[arrayLen];
            for (int i = 0; i < arrayLen; i++) {
                int e = "".indexOf(cs[i * 2]) << 4;
                byte a = (byte) ("".indexOf(cs[i * 2 + 1]) | e);
                bs[i] = a;
            }

            byte mac = (byte) (key ^ 0x75);
            byte b = (byte) (bs[0] ^ 0x6d);
            bs[0] = b;
            for (int i = 1; i < arrayLen; i++) {
                b = (byte) (b ^ bs[i] ^ mac);
                bs[i] = b;
            }

            return new String(bs, "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public BlackBoxResult parseAppCode(String input) {
        if (!TextUtils.isEmpty(input)) {

            int code = -1;
            String value = decodeString("", 72);

            if (input.equals(ErrorReporter.AppCodePrimary.CODE.getValue())) {
                code = 200;
                value = decodeString("", 122);
            } else if (input.equals(ErrorReporter.AppCodeSecondary.CODE.getValue())) {
                code = 200;
                value = decodeString("", 101);
            }

            if (code == -1) {
                value = decodeString("", 15);
            }

            return new BlackBoxResult(code, value);
        }

        return null;
    }

    public BlackBoxResult parseSystemCode(String input) {
        if (!TextUtils.isEmpty(input)) {

            int code = -1;
            String value = decodeString("", 33);

            if (input.equals(ErrorReporter.SystemCode.PRIMARY.getValue())) {
                code = 200;
                value = decodeString("", 77);
            } else if (input.equals(ErrorReporter.SystemCode.SECONDARY.getValue())) {
                code = 200;
                value = decodeString("", 38);
            } else if (input.equals(ErrorReporter.SystemCode.TERTIARY.getValue())) {
                code = 200;
                value = decodeString("", 10);
            }

            if (code == -1) {
                value = decodeString("", 12);
            }

            return new BlackBoxResult(code, value);
        }

        return null;
    }

    private BlackBoxResult[] buildResults(String input, String key) {
        if (!TextUtils.isEmpty(input) && !decodeString("", 36).equals(input) && !TextUtils.isEmpty(key)) {

            input = input.replace(decodeString("", 57), "").replace(decodeString("", 2), "");

            String[] arr = input.split(decodeString("", 69));

            String value = decodeString("", 79);
            BlackBoxResult[] bbrs = new BlackBoxResult[arr.length];
            // Unmatched entries keep the code and message of the previous entry
            int code = -1;
            for (int i = 0; i < arr.length; i++) {

                String v = arr[i].trim();

                if (v.equals(ErrorReporter.ResultCode.CODE_100.getValue())) {
                    code = 100;
                    value = decodeString("", 79);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_101.getValue())) {
                    code = 101;
                    value = decodeString("", 72);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_102.getValue())) {
                    code = 102;
                    value = decodeString("", 36);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_200_PRIMARY.getValue())) {
                    code = 200;
                    value = decodeString("", 54);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_200_ALTERNATE.getValue())) {
                    code = 200;
                    value = decodeString("", 54);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_200_SECONDARY.getValue())) {
                    code = 200;
                    value = decodeString("", 106);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_200_TERTIARY.getValue())) {
                    code = 200;
                    value = decodeString("", 61);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_201.getValue())) {
                    code = 201;
                    value = decodeString("", 93);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_202.getValue())) {
                    code = 202;
                    value = decodeString("", 16);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_203.getValue())) {
                    code = 203;
                    value = decodeString("", 116);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_301.getValue())) {
                    code = 301;
                    value = decodeString("", 16);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_302.getValue())) {
                    code = 302;
                    value = decodeString("", 13);
                } else if (v.equals(ErrorReporter.ResultCode.CODE_400.getValue())) {
                    code = 400;
                    value = decodeString("", 72);
                }

                bbrs[i] = new BlackBoxResult(code, value);
            }
            return bbrs;
        }

        return null;
    }

    public static void notifyResult(int code, String data) {
        if (FMAgent.mFMGetBlackBoxCodeCallback != null && !TextUtils.isEmpty
                (data)) {
            FMAgent.mFMGetBlackBoxCodeCallback.onResult(code, data);
        }
    }

    public static void reportResults(String code, String key) {

        try {
            if (FMAgent.mFMGetBlackBoxCodeCallback != null) {
                BlackBoxFetcher fetcher = new BlackBoxFetcher(code, key);
                BlackBoxResult[] results = fetcher.getResults();

                if (results != null) {
                    for (int i = 0; i < results.length; i++) {
                        FMGetBlackBoxCodeCallback callback = FMAgent.mFMGetBlackBoxCodeCallback;
                        callback.onResult(results[i].code, results[i].value);
                    }
                }
            }
        } catch (Throwable t) {
        }

    }

    public BlackBoxResult[] getResults() {

        if (TextUtils.isEmpty(this.encodedCode) || TextUtils.isEmpty(this.keyData)) {
            this.encodedCode = ErrorReporter.getEncodedCode();
            this.keyData = ErrorReporter.getKeyData();
        }

        BlackBoxResult[] results = buildResults(this.encodedCode, this.keyData);

        return results;
    }

}
