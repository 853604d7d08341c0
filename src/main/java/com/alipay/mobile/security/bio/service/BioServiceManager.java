package com.alipay.mobile.security.bio.service;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The framework's service registry for one run: services are registered by name (an instance,
 * or a class made on first lookup) and looked up by class. createInstance starts a run,
 * destroyInstance ends it.
 */
public class BioServiceManager {
    private static BioServiceManager currentInstance;

    private final Context context;
    private final Map<String, Object> services = new HashMap<>();

    private BioServiceManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BioServiceManager createInstance(Context context) {
        currentInstance = new BioServiceManager(context);
        return currentInstance;
    }

    public static synchronized BioServiceManager getCurrentInstance() {
        return currentInstance;
    }

    public static synchronized void destroyInstance() {
        currentInstance = null;
    }

    public Context getBioApplicationContext() {
        return context;
    }

    public synchronized void putBioService(String name, Object service) {
        services.put(name, service);
    }

    public synchronized <T> T getBioService(Class<T> type) {
        Object service = services.get(type.getName());
        if (service instanceof Class) {
            try {
                service = ((Class<?>) service).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            services.put(type.getName(), service);
        }
        return type.cast(service);
    }
}
