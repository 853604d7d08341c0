package field;

/**
 * The shared payload of the no-argument TaggedDelegate (tag 12). It carries no data; nothing
 * reads more from it than its identity.
 */
public final class DefaultValue {
    public static final DefaultValue instance = new DefaultValue();

    private DefaultValue() {
    }
}
