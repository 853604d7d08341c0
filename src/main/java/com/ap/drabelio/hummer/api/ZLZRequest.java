package com.ap.drabelio.hummer.api;

import java.util.HashMap;

/**
 * A ZLZFacade run: the server's client config and the caller's settings (public_key, zlzContext,
 * chameleon_config_path, zlzLocale).
 */
public class ZLZRequest {
    public String zlzConfig;
    public HashMap<String, Object> bizConfig = new HashMap<>();
}
