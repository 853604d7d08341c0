package com.telriren.android.device.probe.binder;

import android.app.KeyguardManager;
import android.content.Context;

import androidx.annotation.Nullable;

import com.telriren.android.device.probe.ServiceBase;
import com.telriren.android.device.probe.ServiceCallback;

import java.util.concurrent.ThreadPoolExecutor;

public class KeyguardInfoProvider extends ServiceBase {
    private final KeyguardManager keyguardManager;

    private static String decryptString(String str, int i10) {
        try {
            int length = str.length() / 2;
            char[] toCharArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i11 = 0; i11 < length; i11++) {
                bArr[i11] = (byte) (("".indexOf(toCharArray[i11 * 2]) << 4) | "".indexOf(toCharArray[(i11 * 2) + 1]));
            }
            byte b10 = (byte) (i10 ^ 13);
            byte b11 = (byte) (bArr[0] ^ 124);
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
    public void setExecutor(ThreadPoolExecutor threadPoolExecutor) {
        callback.notifyReady(this);
    }

    public KeyguardInfoProvider(Context context, ServiceCallback serviceCallback) {
        super(context, serviceCallback);
        this.keyguardManager = (KeyguardManager) context.getSystemService(decryptString("", 70));
    }

    @Override
    @Nullable
    public String getDeviceId() {
        return null;
    }

    @Override
    @Nullable
    public String getAdvertisingId() {
        KeyguardManager keyguardManager = this.keyguardManager;
        if (keyguardManager == null) {
            return null;
        }
        try {
            Object invoke = keyguardManager.getClass().getDeclaredMethod(decryptString("", 94), null).invoke(this.keyguardManager, null);
            if (invoke == null) {
                return null;
            }
            return invoke.toString();
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    @Nullable
    public String getInstallId() {
        return null;
    }

    @Override
    public boolean isSupported() {
        KeyguardManager keyguardManager = this.keyguardManager;
        if (keyguardManager == null) {
            return false;
        }
        try {
            Object invoke = keyguardManager.getClass().getDeclaredMethod(decryptString("", 124), null).invoke(this.keyguardManager, null);
            if (invoke == null) {
                return false;
            }
            return ((Boolean) invoke).booleanValue();
        } catch (Throwable unused) {
            return false;
        }
    }

    @Override
    public String getVersion() {
        return decryptString("", 67);
    }
}
