package com.telriren.android.core.device;

import app.task.BioServiceBinder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.telriren.android.common.SdkVersionInfo;
import com.telriren.android.common.util.PreferenceHelper;
import com.telriren.android.core.crypto.CipherUtils;
import com.telriren.android.core.crypto.HashUtils;
import com.telriren.android.device.probe2.ItemLists;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceConfig {

    public static final String configConstantOne = decodeString("", 25);
    public static final String configConstantTwo = decodeString("", 108);
    public static final String configConstantThree = decodeString("", 123);
    public static final String configConstantFour = decodeString("", 13);
    public static final String configConstantFive = decodeString("", 12);
    public static final String configConstantSix = decodeString("", 33);
    public static final String configConstantSeven = decodeString("", 37);

    private static volatile DeviceConfig instance;

    public static DeviceConfig getInstance() {
        if (instance == null) {
            synchronized (DeviceConfig.class) {
                if (instance == null) {
                    instance = new DeviceConfig();
                }
            }
        }
        return instance;
    }

    private DeviceConfig() {
    }

    public ItemLists loadConfig(Context context) {
        try {
            String dataString = base64Decode(readStoredValue(context, decodeString("", 3), ""));
            if (TextUtils.isEmpty(dataString)) {
                return null;
            }
            JSONObject dataJson = new JSONObject(dataString);

            CopyOnWriteArrayList<String> activeFeatures = new CopyOnWriteArrayList<>();
            CopyOnWriteArrayList<String> pendingFeatures = new CopyOnWriteArrayList<>();
            CopyOnWriteArrayList<String> blockedFeatures = new CopyOnWriteArrayList<>();

            JSONArray activeList = dataJson.optJSONArray(decodeString("", 8));
            JSONArray pendingList = dataJson.optJSONArray(decodeString("", 119));
            JSONArray blockedList = dataJson.optJSONArray(decodeString("", 118));

            if (activeList != null) {
                for (int index = 0; index < activeList.length(); index++) {
                    String item = activeList.optString(index);
                    if (!TextUtils.isEmpty(item)) {
                        activeFeatures.add(item);
                    }
                }
            }

            if (pendingList != null) {
                for (int index = 0; index < pendingList.length(); index++) {
                    String item = pendingList.getString(index);
                    if (!TextUtils.isEmpty(item)) {
                        pendingFeatures.add(item);
                    }
                }
            }

            if (blockedList != null) {
                for (int index = 0; index < blockedList.length(); index++) {
                    String item = blockedList.optString(index);
                    if (!TextUtils.isEmpty(item)) {
                        blockedFeatures.add(item);
                    }
                }
            }

            return new ItemLists(activeFeatures, pendingFeatures, blockedFeatures);
        } catch (Throwable ignored) {
            return null;
        }
    }

    private String readStoredValue(Context context, String key, String defaultValue) {
        String signedKey = computeSignature(key);
        return PreferenceHelper.getString2(context, signedKey, defaultValue);
    }

    @NonNull
    public String getDeviceId(Context context) {
        return readStoredValue(context, decodeString("", 87), decodeString("", 30));
    }

    @NonNull
    private String computeSignature(String text) {
        String hashValue = HashUtils.digestText(
                SdkVersionInfo.primaryValue + decodeString("", 118) + SdkVersionInfo.secondaryValue);
        return BioServiceBinder.join(BioServiceBinder.wrap(text), decodeString("", 44), hashValue);
    }

    private String base64Encode(String text) {
        try {
            byte[] encodedBytes = Base64.encode(text.getBytes(decodeString("", 26)), Base64.DEFAULT);
            return new String(encodedBytes, decodeString("", 15));
        } catch (Throwable ignored) {
            return "";
        }
    }

    // Hex-decodes the input and undoes a chained XOR.
    private static String decodeString(String input, int key) {
        try {
            int length = input.length() / 2;
            char[] chars = input.toCharArray();

            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int high = "".indexOf(chars[index * 2]) << 4;
                int low = "".indexOf(chars[index * 2 + 1]);
                bytes[index] = (byte) (high | low);
            }

            byte xorKey = (byte) (key ^ 0x39);
            byte previous = (byte) (bytes[0] ^ (byte) 0x46);
            bytes[0] = previous;
            for (int index = 1; index < length; index++) {
                byte current = bytes[index];
                previous = (byte) (previous ^ xorKey ^ current);
                bytes[index] = previous;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void saveValue(Context context, String key, String value) {
        String signedKey = computeSignature(key);
        PreferenceHelper.putString2(context, signedKey, value);
    }

    public void storeConfigFromJson(Context context, JSONObject jsonObject) {
        try {
            JSONObject dataObject = jsonObject.optJSONObject(decodeString("", 89));
            if (dataObject == null) return;

            String deviceId = dataObject.optString(decodeString("", 6));
            String encryptedConfig = dataObject.optString(decodeString("", 9));

            if (TextUtils.isEmpty(deviceId) || TextUtils.isEmpty(encryptedConfig)) {
                return;
            }

            String decryptedConfig = CipherUtils.decryptBase64(encryptedConfig, decodeString("", 35));
            if (TextUtils.isEmpty(decryptedConfig)) return;

            saveValue(context, decodeString("", 67), deviceId);
            saveValue(context, decodeString("", 69), base64Encode(decryptedConfig));
        } catch (Throwable ignored) {
        }
    }

    private String base64Decode(String encodedText) {
        try {
            byte[] decodedBytes = Base64.decode(encodedText, Base64.DEFAULT);
            return new String(decodedBytes, decodeString("", 4));
        } catch (Throwable ignored) {
            return "";
        }
    }
}
