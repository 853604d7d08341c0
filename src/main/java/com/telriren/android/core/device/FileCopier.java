package com.telriren.android.core.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small file steps for the SDK's stores: read, write and copy. Failures give null/false, as the
 * stores then fall back to their other copies.
 */
public final class FileCopier {

    private FileCopier() {
    }

    /** The file's text (UTF-8), or null when it can't be read. */
    public static String readFile(File file) {
        byte[] bytes = readBytes(file);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** The bytes of the file at path; empty when it can't be read. */
    public static byte[] readFile(String path) {
        byte[] bytes = readBytes(new File(path));
        return bytes == null ? new byte[0] : bytes;
    }

    /** Writes text (UTF-8) to the file, replacing it. */
    public static boolean writeFile(File file, String text) {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies source to target; true when the whole file was copied. */
    public static boolean copy(File source, File target) {
        byte[] bytes = readBytes(source);
        if (bytes == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(target)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static byte[] readBytes(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }
}
