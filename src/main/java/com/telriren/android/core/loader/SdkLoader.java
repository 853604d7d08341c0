package com.telriren.android.core.loader;

import com.telriren.android.common.HttpClient;

import java.io.IOException;
import java.util.Map;

public class SdkLoader extends HttpClient {

    private static HeadersCallback listener = new ConfigListener();

    public static String request(String sUrl, Map header, Map kv, byte[] mac, int service) throws IOException {
        return HttpClient.postForm(sUrl, header, kv, mac, service, listener);
    }

}
