package com.telriren.android.core.device;

import com.telriren.android.core.annotation.Identified;
import com.telriren.android.device.probe2.ResultSet;
import com.telriren.android.settings.config.SdkConfig;
import com.telriren.android.shell.common.ErrorReporter;
import com.telriren.android.shell.common.HelperJNI;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class FieldIntegrityChecker {

    private static final List allowedKeysPrimary = Arrays.asList(new Integer[]{});

    private static final List allowedKeysSecondary = Arrays.asList(new Integer[]{});

    // Two alphabet indices form one byte; the bytes are then unchained with a running XOR.
    private static String decodeString(String encoded, int key) {
        String decoded = "";
        try {
            int len = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] raw = new byte[len];

            for (int i = 0; i < len; i++) {
                raw[i] = (byte) ((("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1])));
            }

            byte k = (byte) (key ^ 0x6c);
            byte p = (byte) (raw[0] ^ 0x14);
            raw[0] = p;
            for (int i = 1; i < len; i++) {
                p = (byte) (raw[i] ^ p ^ k);
                raw[i] = p;
            }
            decoded = new String(raw, "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return decoded;
    }

    public static final String decoded0 = decodeString("", 0);

    public static void verifyAnnotatedFields(ResultSet result, String sessionId, List skipLevels)
            throws IllegalAccessException {
        Set permitted = new HashSet();
        if (SdkConfig.mode == 1) {
            permitted.addAll(allowedKeysPrimary);
            permitted.addAll(allowedKeysSecondary);
        } else
            permitted.addAll(allowedKeysPrimary);

        Object suspicious1 = null;
        HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(35, new Object[]{});

        long withSensitive = 0L;
        long mask = 0L;

        boolean matchesSession = decodeString("", 92).equals(sessionId);
        Field[] fields = result.getClass().getDeclaredFields();
        Field[] fieldArray;

        for (int j = (fieldArray = fields).length, i = 0; i < j; i++) {
            Field field = fieldArray[i];
            if (field.isAnnotationPresent(Identified.class)) {
                field.setAccessible(true);
                Identified identified = field.getAnnotation(Identified.class);
                int levelValue = 0;
                if (identified != null) {
                    levelValue = identified.level();
                }
                if (levelValue < 0)
                    continue;
                if (skipLevels != null && skipLevels.contains(Integer.valueOf(levelValue)))
                    continue;
                ResultSet.Slot slot = (ResultSet.Slot) field.get(result);
                if (slot != null) {
                    slot = ResultSet.Slot.copyWithValue(slot);

                    if (51 == levelValue) {
                        if (slot.value instanceof Long) {
                            mask = ((Long) slot.value).longValue();
                            suspicious1 = slot.value;
                            // this level is only remembered, not reported on its own
                            continue;
                        }
                    }
                    if (42 == levelValue) {
                        if (slot.value instanceof Long) {
                            withSensitive = ((Long) slot.value).longValue();
                        }
                    }
                    if (slot.value != null
                            && !"".equals(slot.value)) {
                        if (!decodeString("", 117).equals(slot.value)
                                && !decodeString("", 88).equals(slot.value)
                                && slot.success) {

                            if (!matchesSession) {
                                HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(36, new Object[]{});
                            } else if (!permitted.contains(Integer.valueOf(levelValue)))
                                HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(36, new Object[]{});
                        }

                    }
                }
            }
        }
        if ((withSensitive != 0L) && (suspicious1 != null)) {
            HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(36, new Object[]{});
        }

        if (!matchesSession) {
            String errorMessage = ErrorReporter.getReport();
            if ((!StringUtils.isBlank(errorMessage)) && (!decodeString("", 81).equals(errorMessage))) {
                JSONObject obj = new JSONObject();
                try {
                    obj.put(decodeString("", 22), errorMessage);
                } catch (JSONException ignored) {
                }
                ResultSet.Slot sensitiveErrorSlot = new ResultSet.Slot();
                sensitiveErrorSlot.success = true;
                sensitiveErrorSlot.type = 2;
                sensitiveErrorSlot.value = obj.toString();
                HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(36, new Object[]{199, sensitiveErrorSlot.value});
            }
        }
    }

    public static final String decoded75 = decodeString("", 75);
}
