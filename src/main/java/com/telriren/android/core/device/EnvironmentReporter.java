/*
 * Builds a JSON report from four probes: a scan of text lines from the native helper for entries
 * that name existing files, a string from the native helper, class names read by reflection from a
 * service object, and a check of where a temporary file's descriptor link points. buildReport runs
 * the probes and keeps only the non-empty results. It stores the application context first,
 * because checkProcFd reads the data directory from it.
 */
package com.telriren.android.core.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.telriren.android.shell.common.HelperJNI;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single eager instance is shared, so appContext holds whatever context the latest buildReport
 * call passed in.
 */
public class EnvironmentReporter {
    private Context appContext;
    private static final EnvironmentReporter instance;

    static {
        instance = new EnvironmentReporter();
    }

    private EnvironmentReporter() {
    }

    public static EnvironmentReporter getInstance() {
        return instance;
    }

    /**
     * Returns a JSON array string with up to four entries, or null. Any exception discards the
     * partial results and also yields null.
     */
    public String buildReport(Context context) {
        this.appContext = context.getApplicationContext();

        JSONObject mapsHookInfo = null;
        try {
            mapsHookInfo = collectSuspiciousFiles();
            // The native helper is called with selector 25 and no arguments, and its result is
            // cast to String.
            String packageName = (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(25, new Object[0]);
            JSONObject packageNameInfo = new JSONObject();
            JSONObject frameworkInfo = collectHookInfo();
            // checkProcFd reads links with java.nio.file, which Android has from API 26 on.
            JSONObject procInfo = Build.VERSION.SDK_INT >= 26 ? checkProcFd(this.appContext.getApplicationInfo().dataDir) : null;
            packageNameInfo.put(decodeString("", 48), packageName);
            // Null is returned early only when all four probe results are null. Empty results are
            // filtered below.
            if (mapsHookInfo == null && packageName == null && frameworkInfo == null && procInfo == null) {
                return null;
            }
            JSONArray ret = new JSONArray();
            // Each result is appended only if it is non-null and non-empty, so the array order is
            // maps, string, hook info, descriptor check.
            if (!(mapsHookInfo == null || mapsHookInfo.length() == 0)) {
                ret.put(mapsHookInfo);
            }
            if (!(packageName == null || packageName.length() == 0)) {
                ret.put(packageNameInfo);
            }
            if (!(frameworkInfo == null || frameworkInfo.length() == 0)) {
                ret.put(frameworkInfo);
            }
            if (!(procInfo == null || procInfo.length() == 0)) {
                ret.put(procInfo);
            }
            if (ret.length() == 0) {
                return null;
            }
            return ret.toString();
        } catch (Exception ee) {
            return null;
        }
    }

    /**
     * Needs a non-empty key from parseSelfMaps and non-empty text from native selector 34,
     * otherwise returns null. Lines are matched by substring containment of the key.
     */
    private static JSONObject collectSuspiciousFiles() {
        JSONObject ret = new JSONObject();
        int count = 0;
        String pathKey = parseSelfMaps();
        if (pathKey == null || pathKey.length() == 0) {
            return null;
        }

        String mapsResult = (String) HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(34, new Object[0]);
        if (TextUtils.isEmpty(mapsResult)) {
            return null;
        }

        String[] maps = mapsResult.split(decodeString("", 122));

        if (maps != null && maps.length > 0) {
            for (int i2 = 0; i2 < maps.length; i2++) {
                if (maps[i2].contains(pathKey)) {
                    // Keeps the text after the last separator, or the whole line when the
                    // separator is absent (index -1) or at index 0.
                    String fileName = maps[i2].substring(maps[i2].lastIndexOf(decodeString("", 45)) <= 0 ? 0 : maps[i2].lastIndexOf(decodeString("", 45)) + 1, maps[i2].length());
                    String filePath = String.format(Locale.US, decodeString("", 67), fileName);
                    File validFile = new File(filePath);
                    if (validFile.exists()) {
                        try {
                            ret.put(decodeString("", 80), pathKey);
                            ret.put(decodeString("", 106) + i2, validFile.getAbsolutePath());
                            ret.put(decodeString("", 25) + i2 + decodeString("", 109), maps[i2]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        count++;
                    }
                }
            }

            // Only reported when more than one matching entry was found
            if (count > 1) {
                return ret;
            }
        }

        return null;
    }

    // Opens a temporary file, resolves the link of its descriptor and compares the target with the opened file
    @RequiresApi(api = 26)
    private JSONObject checkProcFd(String appDataPath) {
        // The temporary file is created in the data directory and removed on the exit paths below.
        // The one exception is a failed close in the error branch, which returns before deleting.
        String file = decodeString("", 18);
        String tempFilePath = appDataPath + File.separator + file;
        String linkDir = "";
        boolean readable = true;

        JSONObject ret = new JSONObject();
        FileOutputStream fis = null;

        try {
            fis = new FileOutputStream(tempFilePath);
            FileDescriptor fd = fis.getFD();

            // The descriptor's integer is read from a declared field of the FileDescriptor class,
            // and setAccessible lets a non-public field be read.
            Field fiId = fd.getClass().getDeclaredField(decodeString("", 77));
            fiId.setAccessible(true);

            Integer fi = (Integer) fiId.get(fd);
            fi.intValue();
            // Resolves the link at a path formatted from that integer, and throws if the path is
            // not a link.
            Path symbolicLink = Files.readSymbolicLink(Paths.get(String.format(Locale.US, decodeString("", 8), fi)));

            String str = symbolicLink.toString();
            // A link with no separator makes lastIndexOf return -1, and substring then throws,
            // which is recorded by the catch below.
            if (str.substring(str.lastIndexOf(File.separator)).equals(File.separator + file)) {
                // replace swaps every occurrence of the file name. If the derived path is
                // unreadable, only the flag is cleared, so the method ends up returning null.
                linkDir = str.replace(file, decodeString("", 68));
                if (new File(linkDir).canRead()) {
                    ret.put(decodeString("", 45), decodeString("", 43));
                } else {
                    readable = false;
                }
            } else {
                // When the last segment differs, the expected segment and the actual one are both
                // recorded.
                ret.put(decodeString("", 55), decodeString("", 34) + File.separator + file
                        + decodeString("", 44) + str.substring(str.lastIndexOf(File.separator)));
            }
        } catch (Exception e) {
            // Any exception is recorded by its message and returned after cleanup, whatever the
            // readable flag holds.
            e.printStackTrace();
            try {
                ret.put(decodeString("", 56), e.getMessage());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e3) {
                    return ret;
                }
            }
            try {
                if (!TextUtils.isEmpty(tempFilePath)) {
                    File file2 = new File(tempFilePath);
                    if (file2.exists()) {
                        file2.delete();
                    }
                }
            } catch (Exception e4) {
            }
            return ret;
        } catch (Throwable th) {
            // Errors reach this branch, get the same cleanup and are then rethrown to buildReport.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e5) {
                    throw th;
                }
            }
            try {
                if (!TextUtils.isEmpty(tempFilePath)) {
                    File file3 = new File(tempFilePath);
                    if (file3.exists()) {
                        file3.delete();
                    }
                }
            } catch (Exception e6) {
            }
            throw th;
        }
        try {
            fis.close();
            if (!TextUtils.isEmpty(tempFilePath)) {
                File file4 = new File(tempFilePath);
                if (file4.exists()) {
                    file4.delete();
                }
            }
        } catch (Exception e7) {
        }
        // Null is returned only when the resolved link matched but the derived path could not be
        // read.
        return readable ? ret : null;
    }

    // Reports the class names of a reflected service object, its delegate and its proxy handler
    private JSONObject collectHookInfo() {
        Class<?> clz = null;
        Method m;
        Class<?> serviceClz;
        Class<?> delegateClz;
        Class<?> handleClz = null;
        Object target;
        Object service = null;
        Object delegate;
        try {
            // Any failure to load the class or find its no-argument method makes the whole probe
            // return null.
            clz = Class.forName(decodeString("", 81));
            m = clz.getDeclaredMethod(decodeString("", 62), new Class[0]);
        } catch (Throwable th) {
            m = null;
        }
        if (clz != null && m != null) {
            try {
                Class<?> clz2 = Class.forName(decodeString("", 114));
                Field declaredField = clz2.getDeclaredField(decodeString("", 88));
                declaredField.setAccessible(true);
                // Passing the Class object to get works for a static field, because the argument
                // is ignored for static members.
                target = declaredField.get(clz2);
            } catch (Throwable t) {
                t.printStackTrace();
                target = null;
            }
            if (target == null) {
                return null;
            }
            try {
                // If the invocation fails, service stays null, and so do serviceClz, delegate and
                // the handler.
                service = m.invoke(target, new Object[0]);
            } catch (Exception e) {
            }
            if (service != null) {
                serviceClz = service.getClass();
            } else {
                serviceClz = null;
            }
            if (serviceClz != null) {
                try {
                    // getDeclaredMethod only finds methods declared on that exact runtime class,
                    // so a method that is inherited or not accessible leaves delegate null.
                    Method declaredMethod = serviceClz.getDeclaredMethod(decodeString("", 122), new Class[0]);
                    delegate = declaredMethod.invoke(service, new Object[0]);
                } catch (Throwable th2) {
                    delegate = null;
                }
            } else {
                delegate = null;
            }
            if (delegate != null) {
                delegateClz = delegate.getClass();
            } else {
                delegateClz = null;
            }
            // Dynamic proxy classes extend java.lang.reflect.Proxy, so this test limits the
            // handler lookup to proxy instances.
            if (service instanceof Proxy) {
                try {
                    handleClz = Proxy.getInvocationHandler(service).getClass();
                } catch (Throwable th3) {
                }
            }
            JSONObject ret = new JSONObject();
            try {
                // Class names equal to the fixed expected values are left out, so the object can
                // come back empty, and buildReport then drops it.
                if (serviceClz != null && !decodeString("", 121).equals(serviceClz.getName())) {
                    ret.put(decodeString("", 84), serviceClz.getName());
                }
                if (delegateClz != null && !decodeString("", 84).equals(delegateClz.getName())) {
                    ret.put(decodeString("", 49), delegateClz.getName());
                }
                if (handleClz != null) {
                    ret.put(decodeString("", 92), handleClz.getName());
                }
            } catch (Exception e2) {
            }
            return ret;
        }
        return null;
    }

    private static String parseSelfMaps() {
        // The file's bytes are turned into a String with the platform default charset.
        String maps = new String(FileCopier.readFile(decodeString("", 126)));
        String ret = null;
        if (maps.length() == 0) {
            return null;
        }

        // Both markers are searched from the end. If the end marker is missing or at index 0, the
        // text runs to the end of the file.
        int start = maps.lastIndexOf(decodeString("", 92));
        int end = maps.lastIndexOf(decodeString("", 54));
        if (start < 0) {
            return null;
        }

        if (end <= 0) {
            end = maps.length();
        }

        // Skips four characters after the start marker. An end before that point makes substring
        // throw outside the try, and the exception propagates up to buildReport.
        String mapsPath = maps.substring(start + 4, end);

        try {
            mapsPath = mapsPath.replaceAll(decodeString("", 45), "");
            if (isNumeric(mapsPath)) {
                // Only all-digit text is formatted, after 10000 is subtracted, so "10123" gives
                // 123. An oversized number throws inside the try and leaves ret null.
                ret = String.format(Locale.US, decodeString("", 9), Integer.valueOf(mapsPath) - 10000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Null or empty input is false, and otherwise every character must pass Character.isDigit.
     */
    private static boolean isNumeric(String value) {
        if (value != null && value.length() != 0) {
            for (int i = 0; i < value.length(); ++i) {
                if (!Character.isDigit(value.charAt(i))) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }


    /**
     * Uses the same pair-to-byte and chained-XOR scheme as the helper in CacheCounter, but with
     * its own constants, so strings encoded for one class do not decode in the other.
     */
    private static String decodeString(String msg, int key) {
        try {
            byte[] msgBytes = new byte[msg.length() / 2];
            char[] msgChars = msg.toCharArray();
            for (int i = 0; i < msgBytes.length; i++) {
                msgBytes[i] = (byte) (("".indexOf(msgChars[i * 2]) << 4) | "".indexOf(msgChars[(i * 2) + 1]));
            }
            byte b = (byte) (key ^ 45);
            byte b2 = (byte) (118 ^ msgBytes[0]);
            msgBytes[0] = b2;
            for (int i2 = 1; i2 < msgBytes.length; i2++) {
                byte b3 = (byte) ((b2 ^ msgBytes[i2]) ^ b);
                msgBytes[i2] = b3;
                b2 = b3;
            }
            return new String(msgBytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
