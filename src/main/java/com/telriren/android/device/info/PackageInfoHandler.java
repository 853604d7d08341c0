package com.telriren.android.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telriren.android.shell.inter.InvokeHandler;

class PackageInfoHandler implements InvokeHandler {


    public PackageInfoHandler(Context context) {
        this.context = context;
    }

    final Context context;


    @Override
    public Object invoke() {
        return getPackageInfo4();
    }

    public PackageInfo getPackageInfo4() {
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo;

        } catch (Exception e) {
            return null;
        }

    }
}
