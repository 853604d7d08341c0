package com.telriren.android.device.probe.binder;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telriren.android.shell.inter.InvokeHandler;

class PackageInfoFetcher implements InvokeHandler {
  final Context context;

  public PackageInfoFetcher(Context context) {
    this.context = context;
  }

  @Override
  public Object invoke() {
    return getPackageInfo();
  }

  public PackageInfo getPackageInfo() {
    try {
      return this.context.getPackageManager()
          .getPackageInfo(DeviceIdProvider.getPackageName(), PackageManager.GET_SIGNATURES);
    } catch (Exception e) {
      return null;
    }
  }
}
