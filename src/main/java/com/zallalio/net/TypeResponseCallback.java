/*
 * Handles responses parsed against a generic Type. The body goes through
 * ResultParser.parseResponseList with responseType and the Result goes to onResult.
 * ApiClient.handleLoginFailure then runs on the same thread and may block or exit the app. An I/O
 * failure passes only the exception message, possibly null, to onError.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.Result;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.util.ResultParser;

public final class TypeResponseCallback implements Callback {
    public final Type responseType;
    public final ResultCallback callback;
    public final ApiClient client;
    /**
     * ApiClient.getWithType passes 0, and no method in ApiClient passes another value.
     */
    public final int mode;

    public TypeResponseCallback(ApiClient client, Type responseType, ResultCallback callback, int mode) {
        this.mode = mode;
        this.client = client;
        this.responseType = responseType;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (mode == 0) {
            callback.onError(e.getMessage());
        } else {
            callback.onError(e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response rsp) {
        if (mode == 0) {
            Result obj = ResultParser.parseResponseList(rsp, responseType);
            callback.onResult(obj);
            ApiClient.handleLoginFailure(client, obj);
        } else {
            Result obj = ResultParser.parseResponseList(rsp, responseType);
            callback.onResult(obj);
            ApiClient.handleLoginFailure(client, obj);
        }
    }
}
