package com.telriren.android.device.probe.binder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telriren.android.shell.inter.InvokeHandler;

class PackageInfoInvoker implements InvokeHandler {
  final Context context;

  public PackageInfoInvoker(Context context) {
    this.context = context;
  }

  @Override
  public Object invoke() {
    return getPackageInfo();
  }

  public PackageInfo getPackageInfo() {
    try {
      return this.context.getPackageManager()
          .getPackageInfo(SignatureIdProvider.getPackageName(), PackageManager.GET_SIGNATURES);
    } catch (Exception e) {
      return null;
    }
  }
}
