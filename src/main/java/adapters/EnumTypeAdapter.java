/*
 * Acts as a Gson adapter in one of two roles, fixed by the constructor and checked through kind on
 * every read and write. The three Object fields hold different things per role and are cast back
 * on each use: the Gson instance, delegate adapter and declared type for kind 0, and three lookup
 * maps for kind 1. The maps are filled once in the constructor and only read afterwards. Kind 0
 * reads through the delegate unchanged and makes its choice only when writing.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.security.AccessController;
import java.util.HashMap;

/**
 * Kind 0 wraps a delegate adapter and picks the adapter of the value's runtime type when writing;
 * kind 1 maps enum constants to and from their serialized names.
 */
public final class EnumTypeAdapter extends TypeAdapter {
    public final Object gsonOrNameToConstant;
    public final Object delegateOrStringToConstant;
    public final Object typeOrConstantToName;
    /**
     * Only the three-argument constructor sets 0 and only the Class constructor sets 1; read and
     * write treat any value other than 0 as the enum role.
     */
    public final int kind;

    public EnumTypeAdapter(Gson gson, TypeAdapter delegate, Type type) {
        this.kind = 0;
        this.gsonOrNameToConstant = gson;
        this.delegateOrStringToConstant = delegate;
        this.typeOrConstantToName = type;
    }

    public EnumTypeAdapter(Class cls) {
        this.kind = 1;
        this.gsonOrNameToConstant = new HashMap();
        this.delegateOrStringToConstant = new HashMap();
        this.typeOrConstantToName = new HashMap();
        try {
            // Each field's static value is taken as the constant. With @SerializedName(value =
            // "red", alternate = {"r"}) on RED, whose toString is "RED", the maps become "r" and
            // "red" to RED for names, "RED" to RED for toString, and RED to "red" for writing. A
            // later put under the same key replaces the earlier constant.
            for (Field field : (Field[]) AccessController.doPrivileged(new EnumFieldsAction(cls))) {
                Enum constant = (Enum) field.get(null);
                String name = constant.name();
                String toStringValue = constant.toString();
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                if (serializedName != null) {
                    String value = serializedName.value();
                    for (String alternate : serializedName.alternate()) {
                        ((HashMap) this.gsonOrNameToConstant).put(alternate, constant);
                    }
                    name = value;
                }
                ((HashMap) this.gsonOrNameToConstant).put(name, constant);
                ((HashMap) this.delegateOrStringToConstant).put(toStringValue, constant);
                ((HashMap) this.typeOrConstantToName).put(constant, name);
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        Enum result;
        switch (this.kind) {
            case 0:
                return ((TypeAdapter) this.delegateOrStringToConstant).read(reader);
            default:
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    return null;
                }
                String value = reader.nextString();
                // Serialized names and alternates win, and toString values are only a fallback; a
                // string that matches neither yields null rather than an error.
                Enum byName = (Enum) ((HashMap) this.gsonOrNameToConstant).get(value);
                if (byName == null) {
                    result = (Enum) ((HashMap) this.delegateOrStringToConstant).get(value);
                } else {
                    result = byName;
                }

                return result;
        }
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException {
        Object name;
        switch (this.kind) {
            case 0:
                Type declaredType = (Type) this.typeOrConstantToName;
                Type runtimeType;
                // Only a non-null value whose declared type is a plain class or a type variable
                // gets its runtime class; null values and other declared types keep the delegate.
                // The comparison below is by reference, so a value of exactly the declared class
                // skips the lookup.
                if (obj != null && (declaredType instanceof Class || declaredType instanceof TypeVariable)) {
                    runtimeType = obj.getClass();
                } else {
                    runtimeType = declaredType;
                }
                TypeAdapter adapter = (TypeAdapter) this.delegateOrStringToConstant;
                if (runtimeType != declaredType) {
                    TypeAdapter runtimeAdapter = ((Gson) this.gsonOrNameToConstant).getAdapter(TypeToken.get(runtimeType));
                    // A non-reflective runtime adapter is always taken. For example, with declared
                    // type Animal and a Dog value, a custom Dog adapter wins, while a reflective
                    // Dog adapter loses to a custom Animal adapter.
                    if (!(runtimeAdapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
                        adapter = runtimeAdapter;
                    } else {
                        TypeAdapter unwrapped = adapter;
                        while (unwrapped instanceof UnwrappableAdapter) {
                            TypeAdapter next = ((UnwrappableAdapter) unwrapped).unwrap();
                            // The loop ends when unwrap returns the same adapter, which is how an
                            // adapter without a delegate stops it.
                            if (next == unwrapped) {
                                break;
                            } else {
                                unwrapped = next;
                            }
                        }
                        // A reflective declared adapter gives way to the runtime type's adapter
                        if (unwrapped instanceof ReflectiveTypeAdapterFactory.Adapter) {
                            adapter = runtimeAdapter;
                        }
                    }
                }
                adapter.write(writer, obj);
                break;
            default:
                Enum constant = (Enum) obj;
                // A null value, or a constant missing from the map, gives a null name, which
                // writer.value writes as JSON null.
                if (constant == null) {
                    name = null;
                } else {
                    name = ((HashMap) this.typeOrConstantToName).get(constant);
                }

                writer.value((String) name);
                break;
        }
    }
}
