package registry;

import com.bumptech.glide.load.Encoder;

/**
 * Stands in for Glide's EncoderRegistry.Entry (private in the library): an encoder and the data
 * class it handles, as read by app.transform.ConverterRegistry.
 */
public final class EncoderEntry {
    public final Class dataClass;
    public final Encoder encoder;

    public EncoderEntry(Class dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
