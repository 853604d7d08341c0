package com.telriren.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import com.telriren.android.common.util.PreferenceHelper;
import com.telriren.android.core.device.FileCopier;
import com.telriren.android.core.device.ConfigSync;

import java.io.File;

public class DeviceInfoCache {
    private static final String FILE_DIR_NAME = decodeString("",93);
    private static final String SETTINGS_KEY = decodeString("",70);
    private static final String ID_KEY = decodeString("",66);
    private static final DeviceInfoCache INSTANCE = new DeviceInfoCache();
    private String cachedId = null;

    private static String getDataFilePath(Context context) {
        File dataFile = new File(context.getFilesDir().getAbsolutePath(), ConfigSync.decorate(decodeString("",101)));
        return FileCopier.readFile(dataFile);
    }

    public static DeviceInfoCache getInstance() {
        return INSTANCE;
    }

    private static String readStoredSetting(Context context) {
        String storedValue = PreferenceHelper.getString2(context, ConfigSync.decorate(decodeString("", 100)), "");
        return TextUtils.isEmpty(storedValue) ? null : storedValue;
    }

    public void startLoadThread(Context context) {
        if (TextUtils.isEmpty(this.cachedId)) {
            return;
        }
        Thread loadThread = new Thread(new DeviceInfoCacheTask(this, context));
        loadThread.setName(decodeString("", 110));
        loadThread.start();
    }

    private static void writeToFile(Context context, String value) {
        File dataFile = new File(context.getFilesDir().getAbsolutePath(), ConfigSync.decorate(decodeString("", 24)));
        FileCopier.writeFile(dataFile, value);
    }

    private static void saveSetting(Context context, String value) {
        PreferenceHelper.putString2(context, ConfigSync.decorate(decodeString("", 89)), value);
    }

    public static void saveToCache(Context context, String value) {
        writeToFile(context, value);
    }

    public String getDeviceId(Context context) {
        if (context == null) return null;

        ConfigSync.updateIfChanged(context, decodeString("", 95));

        if (TextUtils.isEmpty(this.cachedId)) {
            this.cachedId = readStoredSetting(context);
        }

        ConfigSync.migrateFile(context,
                new File(context.getFilesDir().getAbsolutePath(), decodeString("", 105)).getAbsolutePath(),
                decodeString("", 5));

        if (TextUtils.isEmpty(this.cachedId)) {
            this.cachedId = getDataFilePath(context);
        }

        return this.cachedId;
    }

    public static String getCachedId(DeviceInfoCache cache) {
        return cache.cachedId;
    }

    // Decodes a hex-encoded string whose bytes are XOR-chained with a key-derived seed.
    private static String decodeString(String blob, int key) {
        try {
            int len = blob.length() / 2;
            char[] chars = blob.toCharArray();
            byte[] buf = new byte[len];

            for (int i = 0; i < len; ++i) {
                int idx = i * 2;
                int hi = "".indexOf(chars[idx]) << 4;
                int lo = "".indexOf(chars[idx + 1]);
                buf[i] = (byte) (hi | lo);
            }

            byte seed = (byte) (key ^ 0x64);
            byte acc = (byte) (buf[0] ^ 0x46);
            buf[0] = acc;

            for (int i = 1; i < len; ++i) {
                acc = (byte) (acc ^ buf[i] ^ seed);
                buf[i] = acc;
            }

            return new String(buf, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void saveDeviceId(Context context, String value) {
        saveSetting(context, value);
    }

    public void setCachedId(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        this.cachedId = id;
    }

    private DeviceInfoCache() {
    }
}
