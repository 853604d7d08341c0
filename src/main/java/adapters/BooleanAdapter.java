/*
 * Converts JSON booleans for Gson, reading either a JSON boolean or a string, and passing JSON
 * null through as null in both directions.
 */
package adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class BooleanAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader reader) throws IOException {
        Boolean valueOf;
        JsonToken token = reader.peek();
        if (token == JsonToken.NULL) {
            reader.nextNull();
            valueOf = null;
        } else {
            // A string becomes true only when it equals "true" ignoring case, so "yes" or "1" read
            // as false; any other token type makes nextBoolean throw.
            valueOf = token == JsonToken.STRING
                    ? Boolean.valueOf(Boolean.parseBoolean(reader.nextString()))
                    : Boolean.valueOf(reader.nextBoolean());
        }
        return valueOf;
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        writer.value((Boolean) obj);
    }
}
