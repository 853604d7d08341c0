// Stand-in for the risk SDK's native bridge HelperJNI (a JNI library that no registry serves and
// that the tree never loads). Each opcode answers what its callers expect, computed on this machine.
package com.telriren.android.shell.common;

import android.content.res.Resources;
import android.os.Build;
import android.os.Debug;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class HelperJNI {

    /** The last arguments each notification opcode was given (9, 35, 36, 42, 45, 54, ..., 76). */
    static final Map<Integer, Object[]> NOTIFIED = new ConcurrentHashMap<>();
    /** The "native store" of the device id (op 69 writes, op 70 reads). */
    private static volatile String storedId;

    private HelperJNI() {
    }

    public static Object callNative(int op, Object[] args) {
        return uvuuuuvuuvvuvvvvvuuvuv(op, args);
    }

    public static Object uvuuuuvuuvvuvvvvvuuvuv(int op, Object[] args) {
        switch (op) {
            case 2: // fallback device id, stable for this device
                return UUID.nameUUIDFromBytes(deviceSeed().getBytes(StandardCharsets.UTF_8)).toString();
            case 3: // key for the stored device id: 16 hex chars of the device seed's hash
                return sha256Hex(deviceSeed()).substring(0, 16);
            case 5: // tracer pid of this process
                return statusField("TracerPid");
            case 6: // build tags
                return Build.TAGS;
            case 8: // process/debug flags: 1 when a debugger or tracer is attached
                return debuggerAttached() ? "1" : "0";
            case 18:
                return System.getProperty("os.version");
            case 19:
                return System.getProperty("os.arch");
            case 22: // maker and model
                return Build.MANUFACTURER + "," + Build.MODEL;
            case 25: // this process's name
                return readText("/proc/self/cmdline").replace('\0', ' ').trim();
            case 31: // SIM slots: a host without telephony has none
                return Integer.valueOf(0);
            case 34: // memory maps of this process
                return readText("/proc/self/maps");
            case 38: // hook frameworks mapped into the process
            case 39:
                return Boolean.valueOf(hookMapped());
            case 47: // a unique value per call
                return UUID.randomUUID().toString();
            case 52: // system property named by args[0]
                return args != null && args.length > 0 && args[0] instanceof String ? System.getProperty((String) args[0]) : null;
            case 56: // su binary present
                return Boolean.valueOf(new File("/system/bin/su").exists() || new File("/system/xbin/su").exists());
            case 68:
                return Boolean.valueOf(debuggerAttached());
            case 66: // no uid override
                return null;
            case 69: // write the device id given as args[0]
                if (args != null && args.length > 0 && args[0] != null) {
                    storedId = String.valueOf(args[0]);
                }
                NOTIFIED.put(op, args == null ? new Object[0] : args);
                return null;
            case 70:
                return storedId;
            case 71:
                return String.valueOf(Resources.getSystem().getDisplayMetrics().densityDpi);
            case 73: // signature info: this host has no signed package
                return null;
            case 74: // native libraries mapped into the process
                return nativeLibraries();
            default: // notifications: remember what was reported
                NOTIFIED.put(op, args == null ? new Object[0] : args);
                return null;
        }
    }

    private static String deviceSeed() {
        return Build.FINGERPRINT + "|" + Build.BOARD + "|" + Build.BRAND + "|" + Build.MODEL + "|" + System.getProperty("os.name") + "|" + System.getProperty("user.name");
    }

    private static boolean debuggerAttached() {
        String tracer = statusField("TracerPid");
        return Debug.isDebuggerConnected() || (!tracer.isEmpty() && !"0".equals(tracer));
    }

    private static boolean hookMapped() {
        String maps = readText("/proc/self/maps").toLowerCase();
        return maps.contains("frida") || maps.contains("xposed") || maps.contains("substrate");
    }

    private static String nativeLibraries() {
        LinkedHashSet<String> libs = new LinkedHashSet<>();
        for (String line : readText("/proc/self/maps").split("\n")) {
            int slash = line.lastIndexOf('/');
            if (slash >= 0 && line.endsWith(".so")) {
                libs.add(line.substring(slash + 1));
            }
        }
        return String.join(",", new ArrayList<>(libs));
    }

    private static String statusField(String name) {
        for (String line : readText("/proc/self/status").split("\n")) {
            if (line.startsWith(name + ":")) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return "";
    }

    private static String readText(String path) {
        try {
            List<String> lines = Files.readAllLines(new File(path).toPath(), StandardCharsets.ISO_8859_1);
            return String.join("\n", lines);
        } catch (Exception e) {
            return "";
        }
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
