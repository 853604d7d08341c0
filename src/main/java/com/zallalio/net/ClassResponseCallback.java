/*
 * Bridges an OkHttp call to a ResultCallback for a body parsed into a single class. A failure
 * passes only the exception message, which may be null, to onError. A response is parsed with
 * ResultParser.parseResponseObject and delivered through onResult, and
 * ApiClient.handleLoginFailure then checks it on the same thread.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.Result;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.util.ResultParser;

public final class ClassResponseCallback implements Callback {

    public final Class responseClass;
    public final ResultCallback callback;
    public final ApiClient client;
    /**
     * ApiClient passes 0 from get and 1 from post.
     */
    public final int mode;

    public ClassResponseCallback(ApiClient client, Class responseClass, ResultCallback callback, int mode) {
        this.mode = mode;
        this.client = client;
        this.responseClass = responseClass;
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
            Result obj = ResultParser.parseResponseObject(rsp, responseClass);
            callback.onResult(obj);
            // Runs after onResult, so the caller sees the code before any blockCheck rewrite, and
            // it may block on a second request.
            ApiClient.handleLoginFailure(client, obj);
        } else {
            Result obj = ResultParser.parseResponseObject(rsp, responseClass);
            callback.onResult(obj);
            ApiClient.handleLoginFailure(client, obj);
        }
    }
}
