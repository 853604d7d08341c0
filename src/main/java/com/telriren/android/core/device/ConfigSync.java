package com.telriren.android.core.device;

import app.task.BioServiceBinder;

import android.content.Context;
import android.text.TextUtils;

import com.telriren.android.common.util.PreferenceHelper;
import com.telriren.android.core.crypto.HashUtils;
import com.telriren.android.common.SdkVersionInfo;
import com.telriren.android.settings.config.SdkConfig;

import java.io.File;

public class ConfigSync {
    private static final String prefsKey = decodeString("", 93);
    private static final String fileSuffixKey = decodeString("", 55);
    private static final String tagSuffixKey = decodeString("", 40);

    public static String decorate(String base) {
        String seed = AppRuntimeInfo.getAppIdentifier();
        String prefix = base;
        if (decodeString("", 55).equals(SdkConfig.targetProfile)) {
            prefix = BioServiceBinder.builder(prefix).append(decodeString("", 1)).toString();
        }

        return seed != null ? BioServiceBinder.builder(prefix).append(decodeString("", 124)).append(HashUtils.md5Hex(seed)).toString() : prefix;
    }

    public ConfigSync() {}

    public static void syncStoredKeys(Context context) {
        String fallbackKey = appendTag(versionKey);
        String modernKey = appendSuffix(tagSuffixKey);
        if (fallbackKey.equals(modernKey)) {
            return;
        } else {
            String fallbackValue = PreferenceHelper.getString2(context, fallbackKey, "");
            String modernValue = PreferenceHelper.getString2(context, modernKey, "");
            if (!TextUtils.isEmpty(fallbackValue)) {
                if (TextUtils.isEmpty(modernValue)) {
                    PreferenceHelper.putString2(context, modernKey, fallbackValue);
                }

                PreferenceHelper.removeKey(context, fallbackKey);
            }

        }
    }

    public static void updateIfChanged(Context context, String storeId) {
        String modeField = decodeString("", 42).equals(SdkConfig.targetProfile) ? decodeString("", 83) : decodeString("", 3);
        String stateField = decodeString("", 42).equals(SdkConfig.targetProfile) ? decodeString("", 89) : decodeString("", 107);
        String configToken = PreferenceHelper.getStringFromFile(context, decodeString("", 3), storeId, "");
        if (TextUtils.isEmpty(configToken)) {
            String appSeed = AppRuntimeInfo.getAppIdentifier();
            if (appSeed != null) {
                String suffixedId = BioServiceBinder.builder(storeId).append(decodeString("", 12)).append(HashUtils.md5Hex(appSeed)).toString();
                configToken = PreferenceHelper.getStringFromFile(context, decodeString("", 10), suffixedId, "");
            }

            if (TextUtils.isEmpty(configToken)) {
                return;
            }
        }

        if (decodeString("", 123).equals(storeId)) {
            String modeValue = PreferenceHelper.getString2(context, modeField, "");
            if (decodeString("", 8).equals(modeValue)) {
                return;
            }
        }

        if (decodeString("", 6).equals(storeId)) {
            String modeValue = PreferenceHelper.getString2(context, stateField, "");
            if (decodeString("", 126).equals(modeValue)) {
                return;
            }
        }

        String scopedId = decorate(storeId);
        if (storeId.equals(scopedId)) {
            return;
        } else {
            String existingToken = PreferenceHelper.getString2(context, scopedId, "");
            if (TextUtils.isEmpty(existingToken)) {
                PreferenceHelper.putString2(context, scopedId, configToken);
                if (decodeString("", 82).equals(storeId)) {
                    PreferenceHelper.putString2(context, modeField, decodeString("", 104));
                }

                if (decodeString("", 85).equals(storeId)) {
                    PreferenceHelper.putString2(context, stateField, decodeString("", 35));
                }

            }
        }
    }

    public static void migrateFile(Context context, String sourcePath, String configKey) {
        String modeKey = decodeString("", 71).equals(SdkConfig.targetProfile) ? decodeString("", 11) : decodeString("", 102);
        String stateKey = decodeString("", 71).equals(SdkConfig.targetProfile) ? decodeString("", 48) : decodeString("", 120);
        File legacyFile = new File(sourcePath);
        if (!legacyFile.exists()) {
            String appSeed = AppRuntimeInfo.getAppIdentifier();
            if (appSeed != null) {
                String scopedPath = BioServiceBinder.builder(sourcePath).append(decodeString("", 104)).append(HashUtils.md5Hex(appSeed)).toString();
                legacyFile = new File(scopedPath);
                if (!legacyFile.exists()) {
                    return;
                }
            }
        }

        String scopedName = decorate(legacyFile.getName());
        if (legacyFile.getName().equals(scopedName)) {
            return;
        }

        if (decodeString("", 35).equals(configKey)) {
            String fileMode = PreferenceHelper.getString2(context, modeKey, "");
            if (decodeString("", 27).equals(fileMode)) {
                return;
            }
        }

        if (decodeString("", 117).equals(configKey)) {
            String stateMode = PreferenceHelper.getString2(context, stateKey, "");
            if (decodeString("", 66).equals(stateMode)) {
                return;
            }
        }

        File targetFile = new File(legacyFile.getParent(), scopedName);
        if (legacyFile.exists() && !targetFile.exists() && FileCopier.copy(legacyFile, targetFile)) {
            if (decodeString("", 118).equals(configKey)) {
                PreferenceHelper.putString2(context, modeKey, decodeString("", 13));
            }

            if (decodeString("", 9).equals(configKey)) {
                PreferenceHelper.putString2(context, stateKey, decodeString("", 66));
            }

        }
    }

    private static final String versionKey = decodeString("", 66);
    private static final String cachePathKey = decodeString("", 7);
    private static final String fileNameKey = decodeString("", 76);

    // Decodes a hex-encoded string whose bytes are chained with a rolling XOR.
    private static String decodeString(String encoded, int salt) {
        try {
            int outLen = encoded.length() / 2;
            char[] hexChars = encoded.toCharArray();
            byte[] result = new byte[outLen];

            for (int i = 0; i < outLen; ++i) {
                int high = "".indexOf(hexChars[i * 2]) << 4;
                int low = "".indexOf(hexChars[i * 2 + 1]);
                result[i] = (byte) (high | low);
            }

            byte xorKey = (byte) (salt ^ 87);
            result[0] = (byte) (result[0] ^ 125);

            for (int j = 1; j < result.length; ++j) {
                result[j] = (byte) (result[j] ^ result[j - 1] ^ xorKey);
            }

            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static final String modeKey = decodeString("", 34);
    private static final String stateKey = decodeString("", 28);

    public static String appendSuffix(String base) {
        String ident = SdkVersionInfo.primaryValue + decodeString("", 17) + SdkVersionInfo.secondaryValue + decodeString("", 23) + AppRuntimeInfo.getAppIdentifier();
        return BioServiceBinder.builder(base).append(decodeString("", 56)).append(HashUtils.digestText(ident)).toString();
    }

    public static String appendTag(String base) {
        String ident = SdkVersionInfo.primaryValue + decodeString("", 73) + SdkVersionInfo.secondaryValue;
        return BioServiceBinder.builder(base).append(decodeString("", 57)).append(HashUtils.digestText(ident)).toString();
    }
}
