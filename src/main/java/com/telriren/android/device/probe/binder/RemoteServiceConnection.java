package com.telriren.android.device.probe.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.remote.RemoteService;
import com.telriren.android.device.probe.ServiceCallback;
import com.telriren.android.device.probe.ServiceConnector;

public class RemoteServiceConnection extends ServiceConnector {
    private RemoteService remoteService;
    private Context callerContext;

    private static String decryptString(String str, int i10) {
        try {
            int length = str.length() / 2;
            char[] toCharArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i11 = 0; i11 < length; i11++) {
                bArr[i11] = (byte) (("".indexOf(toCharArray[i11 * 2]) << 4) | "".indexOf(toCharArray[(i11 * 2) + 1]));
            }
            byte b10 = (byte) (i10 ^ 30);
            byte b11 = (byte) (bArr[0] ^ 95);
            bArr[0] = b11;
            for (int i12 = 1; i12 < length; i12++) {
                b11 = (byte) ((b11 ^ bArr[i12]) ^ b10);
                bArr[i12] = b11;
            }
            return new String(bArr, "");
        } catch (Exception e10) {
            e10.printStackTrace();
            return "";
        }
    }

    @Override
    public void onServiceBound(ComponentName componentName, IBinder iBinder) {
        this.remoteService = RemoteService.Stub.asInterface(iBinder);
        dispatchCallback(this);
    }

    public RemoteServiceConnection(Context context, ServiceCallback serviceCallback) {
        super(context, serviceCallback);
        this.callerContext = context;
    }

    @Override
    @Nullable
    public String getDeviceId() {
        RemoteService remoteService = this.remoteService;
        if (remoteService != null && this.callerContext != null) {
            try {
                return remoteService.getToken(callerContext.getPackageName());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    @Override
    @Nullable
    public String getAdvertisingId() {
        RemoteService remoteService = this.remoteService;
        if (remoteService != null && this.callerContext != null) {
            try {
                return remoteService.getTitleFor(callerContext.getPackageName());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    @Override
    @Nullable
    public String getInstallId() {
        RemoteService remoteService = this.remoteService;
        if (remoteService != null && this.callerContext != null) {
            try {
                return remoteService.getSummary(callerContext.getPackageName());
            } catch (Throwable unused) {
            }
        }
        return null;
    }

    @Override
    public boolean isSupported() {
        return !TextUtils.isEmpty(getAdvertisingId());
    }

    @Override
    public String getVersion() {
        return decryptString("", 64);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(decryptString("", 55), decryptString("", 54)));
        return intent;
    }
}
