package com.telriren.android.collector;

import com.telriren.android.shell.core.handlers.ServiceRegistry;

/** The collectors by key, as ServiceRegistry keeps them; callers cast to the module type they need. */
public final class ModuleRegistry {

    private ModuleRegistry() {
    }

    public static Collectable getModule(String key) {
        return ServiceRegistry.getHandler(key);
    }
}
