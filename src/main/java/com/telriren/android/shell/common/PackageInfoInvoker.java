package com.telriren.android.shell.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telriren.android.shell.inter.InvokeHandler;

public class PackageInfoInvoker implements InvokeHandler {

    final Context context;
    final String packageName;

    public PackageInfoInvoker(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public Object invoke() {
        return getPackageInfo2();
    }

    public PackageInfo getPackageInfo2() {
        try {
            return context.getPackageManager().getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            return null;
        }
    }

}
