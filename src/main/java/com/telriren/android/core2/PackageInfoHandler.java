package com.telriren.android.core2;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.telriren.android.shell.inter.InvokeHandler;

class PackageInfoHandler implements InvokeHandler {
    final SecurityAgent holder;
    final Context context;

    public PackageInfoHandler(SecurityAgent holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public Object invoke() {
        return fetchPackageInfo();
    }

    public PackageInfo fetchPackageInfo() {
        try {
            return this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
