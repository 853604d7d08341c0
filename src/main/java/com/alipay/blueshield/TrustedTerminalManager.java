/*
 * Keeps one manager per application context, and inside it one lazily created module per requested
 * interface. getInstance turns the context into its application context and caches the manager
 * under it. getModule maps the interface to a class through a fixed table, creates the class
 * through its no-arg constructor, initializes it with the stored context and caches it, so later
 * calls return the same object. Both methods are synchronized, so concurrent first calls cannot
 * create two instances.
 */
package com.alipay.blueshield;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the security modules of this package, one instance per context's application, each
 * initialized with that context on first use. A module interface with no implementation here
 * gives null.
 */
public class TrustedTerminalManager {
    /**
     * Keyed by the application context, so every context of one application shares one manager.
     */
    private static final Map<Context, TrustedTerminalManager> INSTANCES = new HashMap<>();
    private static final Map<Class<?>, Class<?>> IMPLEMENTATIONS = new HashMap<>();

    static {
        IMPLEMENTATIONS.put(ISafeOtpModule.class, SafeOtpModule.class);
        IMPLEMENTATIONS.put(ISafeSignatureModule.class, SafeSignatureModule.class);
        IMPLEMENTATIONS.put(IStaticCryptoModule.class, StaticCryptoModule.class);
        IMPLEMENTATIONS.put(IStaticStoreModule.class, StaticStoreModule.class);
    }

    private final Context context;
    private final Map<Class<?>, Object> modules = new HashMap<>();

    private TrustedTerminalManager(Context context) {
        this.context = context;
    }

    public static synchronized TrustedTerminalManager getInstance(Context context) {
        // When getApplicationContext returns null, the given context itself becomes the key.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TrustedTerminalManager manager = INSTANCES.get(app);
        if (manager == null) {
            manager = new TrustedTerminalManager(app);
            INSTANCES.put(app, manager);
        }
        return manager;
    }

    public synchronized <T> T getModule(Class<T> moduleClass) {
        Object module = modules.get(moduleClass);
        if (module == null) {
            Class<?> impl = IMPLEMENTATIONS.get(moduleClass);
            // An interface outside the table, such as ITrustedEngineModule, gives null instead of
            // throwing.
            if (impl == null) {
                return null;
            }
            try {
                module = impl.newInstance();
            } catch (ReflectiveOperationException e) {
                // A missing or inaccessible no-arg constructor surfaces as an unchecked
                // IllegalStateException that wraps the cause.
                throw new IllegalStateException(e);
            }
            // The module is initialized before it is cached, so if initialize throws, nothing is
            // stored and the next call tries again.
            initialize(module);
            modules.put(moduleClass, module);
        }
        return moduleClass.cast(module);
    }

    private void initialize(Object module) {
        // The int status that each initialize returns is ignored here.
        if (module instanceof ISafeOtpModule) {
            ((ISafeOtpModule) module).initialize(context);
        } else if (module instanceof ISafeSignatureModule) {
            ((ISafeSignatureModule) module).initialize(context);
        } else if (module instanceof IStaticCryptoModule) {
            ((IStaticCryptoModule) module).initialize(context);
        } else if (module instanceof IStaticStoreModule) {
            ((IStaticStoreModule) module).initialize(context);
        }
    }
}
