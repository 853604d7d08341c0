/*
 * Holds the context, the callback and an in-memory log list that concrete identifier providers
 * share. Subclasses add messages through addLog and logError, and getLogs joins them for the
 * caller. Text used by the class is stored encoded and turned back into a string by decryptString.
 * getLegacyId returns null unless a subclass overrides it.
 */
package com.telriren.android.device.probe;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class ServiceBase implements ServiceProvider {

    // Decoded at class load; not referenced.
    private static final String RESERVED_TEXT = decryptString("", 99);
    /**
     * Set by the constructor. Subclasses call notifyReady on it to report that their values can be
     * read.
     */
    protected ServiceCallback callback;

    protected Context context;

    /**
     * Entries are appended in call order and never removed.
     */
    private List logs = new ArrayList();

    @Nullable
    public String getLegacyId() {
        return null;
    }

    @Nullable
    public String getLogs() {
        StringBuilder buffer = new StringBuilder();
        for (Object log : logs) {
            // Each entry is followed by a newline, so entries "a" and "b" give "a\nb\n".
            buffer.append(log).append('\n');
        }
        String string = buffer.toString();
        // With no entries the result is null rather than an empty string.
        return TextUtils.isEmpty(string) ? null : string;
    }

    // Hex-decodes the input and undoes a chained XOR with a key derived from k.
    private static String decryptString(String str, int k) {
        try {
            byte[] e = new byte[str.length() / 2];
            char[] chars = str.toCharArray();
            for (int i = 0; i < e.length; i++) {
                byte ccc = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                e[i] = ccc;
            }
            // The first byte uses a fixed mask. Each later byte is XORed with the already-decoded
            // previous byte and k2, so the bytes must be processed in order.
            byte k2 = (byte) (k ^ 0x6A);
            e[0] = (byte) (e[0] ^ 0x6E);
            for (int i = 1; i < e.length; i++) {
                e[i] = (byte) (e[i] ^ e[i - 1] ^ k2);
            }
            return new String(e, "");
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return "";
    }

    public void logError(Exception e) {
        // Appends the exception's string form after a decoded prefix.
        logs.add(decryptString("", 67) + e);
    }

    public void addLog(String msg) {
        logs.add(msg);
    }

    public ServiceBase(Context context, ServiceCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
