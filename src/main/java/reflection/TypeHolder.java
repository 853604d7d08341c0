package reflection;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures the type argument of a subclass, e.g. class AssetListToken extends
 * TypeHolder<ArrayList<Asset>>, so that the full generic type survives erasure and can
 * be handed to gson. The subclass must give T directly.
 */
public abstract class TypeHolder<T> {
    public final Type type;

    protected TypeHolder() {
        ParameterizedType superclass = (ParameterizedType) getClass().getGenericSuperclass();
        type = superclass.getActualTypeArguments()[0];
    }
}
