package app.transform;

/**
 * Stands in for Glide's TranscoderRegistry.Entry (private in the library): the resource class a
 * transcoder takes and the class it produces, as read by ConverterRegistry.
 */
public final class TranscodeEntry {
    public final Class fromClass;
    public final Class toClass;

    public TranscodeEntry(Class fromClass, Class toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
