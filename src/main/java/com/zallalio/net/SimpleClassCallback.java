/*
 * Forwards an OkHttp result with no login-failure handling. An I/O failure passes only its message
 * to onError. A response is parsed into responseClass with ResultParser.parseResponseObject and
 * handed to onResult, whatever code it carries, so it can never trigger an app exit.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.Result;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.util.ResultParser;

public final class SimpleClassCallback implements Callback {
    public final Class responseClass;
    public final ResultCallback callback;

    public SimpleClassCallback(Class responseClass, ResultCallback callback) {
        this.responseClass = responseClass;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onError(e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response rsp) {
        Result obj = ResultParser.parseResponseObject(rsp, responseClass);
        callback.onResult(obj);
    }
}
