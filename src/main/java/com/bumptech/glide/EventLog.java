package com.bumptech.glide;

import app.util.SlsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The app's own static helpers: the page and event logging calls, and the file helpers of the
 * behaviour log and its cache.
 */
public final class EventLog {

    /**
     * Page or click event without a detail, e.g. "me_pageexp".
     */
    public static void event(String event) {
        SlsHelper.INSTANCE.print(event, "");
    }

    /**
     * Event with its detail text, e.g. ("kyc_begin_click", "按钮状态：升级认证").
     */
    public static void event(String event, String detail) {
        SlsHelper.INSTANCE.print(event, detail);
    }

    /**
     * Plain information line of the app log.
     */
    public static void info(String message) {
        SlsHelper.INSTANCE.print("log_i", message);
    }

    /**
     * Whole file as UTF-8 text; an empty file gives "".
     */
    public static String readText(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /**
     * Moves from to to, so from is gone afterwards and its records are not counted again. A rename
     * is tried first; across file systems the bytes are copied and from is deleted.
     */
    public static void move(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (from.renameTo(to)) {
            return;
        }
        InputStream in = new FileInputStream(from);
        try {
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                out.flush();
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        from.delete();
    }

    /**
     * Total size in bytes of the files below dir, subdirectories included. A plain file gives its
     * own length.
     */
    public static long sizeOf(File dir) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0L;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += sizeOf(file);
            }
        }
        return size;
    }
}
