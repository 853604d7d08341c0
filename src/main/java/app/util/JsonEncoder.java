package app.util;

import com.google.gson.Gson;

/**
 * Turns a request bean or map into the JSON text that AppApi posts as the request body. Fields and
 * entries that are null are left out; primitives are always written. INSTANCE and instance are the
 * same object.
 */
public final class JsonEncoder {
    public static final JsonEncoder INSTANCE = new JsonEncoder();
    public static final JsonEncoder instance = INSTANCE;

    private final Gson gson = new Gson();

    private JsonEncoder() {
    }

    public String encode(Object src) {
        return gson.toJson(src);
    }

    /**
     * Same as encode.
     */
    public String toJson(Object src) {
        return encode(src);
    }
}
