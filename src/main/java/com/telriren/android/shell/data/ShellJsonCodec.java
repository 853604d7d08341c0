package com.telriren.android.shell.data;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the SDK's JSON payloads with the codec key: the JSON text's UTF-8 bytes XOR-ed with the
 * key's bytes, as ISO-8859-1 text (one char per byte). An empty key leaves the JSON text as it is.
 */
public final class ShellJsonCodec {

    private ShellJsonCodec() {
    }

    public static String encode(JSONObject json, String key) {
        String text = json.toString();
        if (key == null || key.isEmpty()) {
            return text;
        }
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (data[i] ^ k[i % k.length]);
        }
        return new String(data, StandardCharsets.ISO_8859_1);
    }
}
