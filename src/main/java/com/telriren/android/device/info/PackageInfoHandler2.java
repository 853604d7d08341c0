package com.telriren.android.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.telriren.android.shell.inter.InvokeHandler;

class PackageInfoHandler2 implements InvokeHandler {
    final Context context;
    final String packageName;

    public PackageInfoHandler2(Context c,String pn){
        context = c;
        packageName = pn;
    }

    @Override
    public Object invoke() {
        return getPackageInfo5();
    }

    public PackageInfo getPackageInfo5(){
        try {
            return context.getPackageManager().getPackageInfo(packageName,
                    0);
        } catch (Exception e) {
            return null;
        }
    }
}
