/*
 * Receives either a parsed Result or an error message string from one request.
 */
package com.zallalio.net;

import com.zallalio.bean.rsp.Result;

public interface ResultCallback {
    void onResult(Result result);

    void onError(String err);
}
