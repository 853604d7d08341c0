package com.journeyapps.barcodescanner;

/**
 * The behaviour log's configuration (tracking.AppConfig.appInfo): c product id, d upload URL,
 * e device id (utdId), f user id, g a further header value, i the uploader (or the app's version
 * source) and j the version source used when i is unset. Its readers cast each field.
 */
public final class BehaviorLogConfig {
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object i;
    public Object j;
}
