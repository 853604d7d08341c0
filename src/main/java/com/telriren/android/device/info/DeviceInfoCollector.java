package com.telriren.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import com.telriren.android.settings.config.SdkConfig;
import com.telriren.android.common.TaskExecutor;
import com.telriren.android.common.util.PreferenceHelper;
import com.telriren.android.core.crypto.CipherUtils;
import com.telriren.android.core.device.ConfigSync;
import com.telriren.android.core.device.FileCopier;
import com.telriren.android.core.device.StringUtils;
import com.telriren.android.shell.common.ErrorReporter;
import com.telriren.android.shell.common.HelperJNI;

import java.io.File;
import java.util.HashMap;
import java.util.TreeMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class DeviceInfoCollector {

    private static int flags = 0;

    private static String info;

    private static synchronized String getFilePath(Context context) {
        String fileName = unscrambleString("", 59);
        String result = FileCopier.readFile(new File(context.getFilesDir()
                .getAbsolutePath(), ConfigSync.decorate(fileName)));
        return result;
    }

    private static String readProtectedValue(Context context) {
        ReentrantLock lock = new ReentrantLock();
        try {
            boolean lockAcquired = lock.tryLock(500, TimeUnit.MILLISECONDS);
            if (!lockAcquired) {
                return null;
            }

            Object o = HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(70, null);
            if (o == null) {
                return null;
            }
            return (String) o;
        } catch (Throwable e) {
            return null;
        } finally {
            lock.unlock();
        }
    }

    public static int getFlags() {
        return flags;
    }

    private static String fetchNativeInfo() {
        return (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(2, new Object[] {});
    }

    public static String getInfo() {
        return info;
    }

    private static void writeFileValue(Context context, String e) {
        String key = unscrambleString("", 29);
        PreferenceHelper.putString2(context, ConfigSync.decorate(key), e);
    }

    private static synchronized void writeFileValueSync(Context context, String content) {
        String fileName = unscrambleString("", 102);
        FileCopier.writeFile(new File(context.getFilesDir()
                .getAbsolutePath(), ConfigSync.decorate(fileName)), content);
    }

    public static String decodeValue(int idx, String s) {
        return decrypt(idx, s);
    }

    private static String decryptAndLog(int keyType, String s) {
        String key = (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(3, new Object[] {});
        if (key == null) {
            return null;
        }

        boolean empty = TextUtils.isEmpty(s);
        if (empty) {
            return null;
        }

        try {
            byte[] buffer = CipherUtils.decryptHex(s.getBytes(unscrambleString("", 34)),
                    key.getBytes(unscrambleString("", 11)));
            return new String(buffer, unscrambleString("", 39));
        } catch (Throwable t) {
            ErrorReporter.report(ErrorReporter.Level.ERROR, t.getMessage());
            flags |= (16 << keyType);
            return null;
        }
    }

    private static String decrypt(int keyType, String s) {
        if (s == null) {
            return null;
        }
        String key = (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(3, new Object[] {});
        if (key == null) {
            return null;
        }

        try {
            byte[] buffer = CipherUtils.encryptToBytes(s.getBytes(unscrambleString("", 60)),
                    key.getBytes(unscrambleString("", 0)));
            return new String(buffer, unscrambleString("", 83));
        } catch (Exception e) {
            return null;
        }
    }

    public static String collectDeviceInfo(Context context) {
        String[] encryptedInfo = new String[4];
        String[] decrypted;
        String file;
        String info = null;
        flags = 0;

        ConfigSync.migrateFile(context,
                new File(context.getFilesDir().getAbsolutePath(), unscrambleString("", 4))
                        .getAbsolutePath(), unscrambleString("", 101));
        ConfigSync.updateIfChanged(context, unscrambleString("", 42));
        encryptedInfo[0] = "";
        encryptedInfo[1] = readSettingValue(context);
        encryptedInfo[2] = getFilePath(context);
        if (SdkConfig.enabled) {
            ThreadPoolExecutor innerExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.SECONDS,
                    new LinkedBlockingDeque(), new TaskExecutor.NamedThreadFactory());
            StringArrayFillTask task = new StringArrayFillTask(encryptedInfo, context);
            Future<?> future = innerExecutor.submit(task);
            try {
                future.get(300, TimeUnit.MILLISECONDS);
                future.isDone();
            } catch (Throwable t) {
                // timeouts and failures are ignored
            }
            innerExecutor.shutdown();

        } else {
            encryptedInfo[3] = null;
        }

        // mark every missing source with its own bit
        for (int i = 1; i < 4; i++) {
            String val = encryptedInfo[i];
            if (val == null || val.length() == 0) {
                flags = flags | (1 << i);
            }
        }

        StringBuilder sb = new StringBuilder();
        decrypted = new String[] { null, decryptAndLog(1, encryptedInfo[1]),
                decryptAndLog(2, encryptedInfo[2]), null };

        boolean result = StringUtils.allEmpty(decrypted);
        if (result) {
            file = fetchNativeInfo();
            FileWriteTask task = new FileWriteTask(context, file);
            Thread worker = new Thread(task);
            worker.setName(unscrambleString("", 26));
            worker.start();
            sb.append(unscrambleString("", 121));
        } else {
            // Collect non-trivial values
            HashMap<String, Integer> countMap = new HashMap<String, Integer>();
            for (int i = 0; i < 4; i++) {
                String entry = decrypted[i];
                if (!TextUtils.isEmpty(entry) && !unscrambleString("", 66).equals(entry)) {
                    countMap.put(entry, countMap.containsKey(entry) ? countMap.get(entry) + 1 : 1);
                }
            }
            // Sort by frequency
            TreeMap<String, Integer> sorted = new TreeMap<String, Integer>(new CountComparator(countMap));
            sorted.putAll(countMap);
            String largestKey = sorted.firstKey();
            file = largestKey;
            FileWriteTask firstTask = new FileWriteTask(context, largestKey);
            Thread firstThread = new Thread(firstTask);
            firstThread.setName(unscrambleString("", 65));
            firstThread.start();

            String encSetting = decrypted[1];
            if (encSetting != null && !largestKey.equals(encSetting)) {
                flags = flags | 512;
            }
            String encFile = decrypted[2];
            if (encFile != null && !largestKey.equals(encFile)) {
                flags = flags | 1024;
            }

            if (!TextUtils.isEmpty(decrypted[1])) {
                sb.append(decrypted[1]);
            }
            sb.append(unscrambleString("", 10));
            if (!TextUtils.isEmpty(decrypted[2])) {
                sb.append(decrypted[2]);
            }
        }

        if (SdkConfig.enabled) {
            info = decryptAndLog(3, encryptedInfo[3]);
        }
        if (!TextUtils.isEmpty(info)) {
            sb.append(unscrambleString("", 91));
            sb.append(unscrambleString("", 4));
            sb.append(info);
        } else if ((sb.toString()).equals(unscrambleString("", 5))) {
            sb.delete(0, sb.length());
        }

        DeviceInfoCollector.info = sb.toString();

        return file;
    }

    private static String readSettingValue(Context context) {
        String key = unscrambleString("", 5);
        String e = PreferenceHelper.getString2(context, ConfigSync.decorate(key), "");
        if ("".equals(e)) {
            return null;
        }
        return e;
    }

    public static String getProtectedValue(Context context) {
        return readProtectedValue(context);
    }

    // Decodes hex pairs, then undoes a rolling XOR keyed by the salt.
    private static String unscrambleString(String input, int salt) {
        try {
            int sz = input.length() / 2;
            byte[] result = new byte[sz];
            char[] chars = input.toCharArray();

            for (int i = 0; i < sz; i++) {
                int hi = "".indexOf(chars[i * 2]) << 4;
                result[i] = (byte) (hi | "".indexOf(chars[i * 2 + 1]));
            }

            byte currentKey = (byte) (salt ^ 0x49);
            result[0] = (byte) (result[0] ^ 0x34);

            for (int i = 1; i < sz; i++) {
                result[i] = (byte) (result[i] ^ result[i - 1] ^ currentKey);
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void notifyNative(Context context, String e) {
        notifyNativeSafely(context, e);
    }

    public static void saveProtectedValue(Context context, String v) {
        writeFileValueSync(context, v);
    }

    public static void writeSharedValue(Context context, String v) {
        writeFileValue(context, v);
    }

    private static void notifyNativeSafely(Context context, String text) {
        ReentrantLock lock = new ReentrantLock();
        try {
            boolean lockAcquired = lock.tryLock(500, TimeUnit.MILLISECONDS);
            if (lockAcquired) {
                HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(69, new Object[] {});
            }
        } catch (Throwable t) {
            // failures of the native call are ignored
        }
        lock.unlock();
    }

    public static class FileWriteTask implements Runnable {
        private String data;
        private Context context;

        public FileWriteTask(Context context, String data) {
            this.data = data;
            this.context = context;
        }

        @Override
        public void run() {
            try {
                DeviceInfoCollector.writeSharedValue(context,
                        DeviceInfoCollector.decodeValue(1, data));
                DeviceInfoCollector.saveProtectedValue(context,
                        DeviceInfoCollector.decodeValue(2, data));
                if (SdkConfig.enabled) {
                    DeviceInfoCollector.notifyNative(context,
                            DeviceInfoCollector.decodeValue(3, data));
                }
            } catch (Exception e) {
                return;
            }

        }
    }

}
