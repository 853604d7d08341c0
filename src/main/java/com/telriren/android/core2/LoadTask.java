package com.telriren.android.core2;

import android.content.Context;
import android.text.TextUtils;

import com.telriren.android.shell.inter.FMCallback;
import com.telriren.android.device.info.DeviceFacade;

class LoadTask implements Runnable {
    final SecurityAgent holderRef;
    final FMCallback callback;
    final Context appContext;

    public LoadTask(SecurityAgent holder, FMCallback callback, Context context) {
        this.holderRef = holder;
        this.callback = callback;
        this.appContext = context;
    }

    @Override
    public void run() {
        SecurityAgent.setLoading(this.holderRef, true);
        SecurityAgent.initSdk(this.callback);
        String token;
        if (SecurityAgent.nativeLoaded &&
                SecurityAgent.isInitialized(this.holderRef) &&
                this.appContext != null) {
            if (SecurityAgent.enabled) {
                SecurityAgent.fetchConfig(this.holderRef, this.appContext, this.callback);
                return;
            }
            token = DeviceFacade.getSdkVersionToken(this.appContext);
            if (TextUtils.isEmpty(token)) {
                token = DeviceFacade.getFallbackToken(this.appContext);
            }
        } else {
            token = DeviceFacade.getFallbackToken(this.appContext);
        }

        this.holderRef.dispatchResult(token);
    }
}
