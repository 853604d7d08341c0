package adapters;

import com.google.gson.TypeAdapter;

/**
 * Lets a caller strip wrapper adapters down to the one underneath.
 */
public abstract class UnwrappableAdapter extends TypeAdapter {

    /** Returns the adapter this one delegates to; an adapter without a delegate returns itself. */
    public abstract TypeAdapter unwrap();
}
