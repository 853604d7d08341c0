package com.telriren.android.device.probe.binder;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.telriren.android.device.probe.ServiceBase;
import com.telriren.android.device.probe.ServiceCallback;

import java.util.concurrent.ThreadPoolExecutor;

public class ProviderInfoReader extends ServiceBase {
    private static final Uri PROVIDER_URI = Uri.parse(decryptString("", 40));
    private boolean enabled = false;

    private static String decryptString(String str, int i10) {
        try {
            int length = str.length() / 2;
            char[] toCharArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i11 = 0; i11 < length; i11++) {
                bArr[i11] = (byte) (("".indexOf(toCharArray[i11 * 2]) << 4) | "".indexOf(toCharArray[(i11 * 2) + 1]));
            }
            byte b10 = (byte) (i10 ^ 94);
            byte b11 = (byte) (bArr[0] ^ 83);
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

    private String queryProvider(String str, String str2, String str3) {
        try {
            ContentProviderClient acquireUnstableContentProviderClient = this.context.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
            BaseBundle call = acquireUnstableContentProviderClient != null ? acquireUnstableContentProviderClient.call(str, str3, null) : null;
            if (acquireUnstableContentProviderClient != null) {
                acquireUnstableContentProviderClient.close();
            }
            if (call != null && call.getInt(decryptString("", 81), -1) == 0) {
                return call.getString(str2);
            }
        } catch (Exception e10) {
            logError(e10);
        }
        return null;
    }

    @Override
    public void setExecutor(ThreadPoolExecutor threadPoolExecutor) {
        callback.notifyReady(this);
    }

    public ProviderInfoReader(Context context, ServiceCallback serviceCallback) {
        super(context, serviceCallback);
    }

    private String getPackageName() {
        ApplicationInfo applicationInfo = this.context.getApplicationInfo();
        return (applicationInfo == null || TextUtils.isEmpty(applicationInfo.packageName)) ? this.context.getPackageName() : applicationInfo.packageName;
    }

    private boolean isEnabledByProvider() {
        String decryptString = decryptString("", 32);
        String decryptString2 = decryptString("", 65);
        try {
            ContentProviderClient acquireUnstableContentProviderClient = this.context.getContentResolver().acquireUnstableContentProviderClient(PROVIDER_URI);
            BaseBundle call = acquireUnstableContentProviderClient != null ? acquireUnstableContentProviderClient.call(decryptString, null, null) : null;
            if (acquireUnstableContentProviderClient != null) {
                acquireUnstableContentProviderClient.close();
            }
            if (call != null && call.getInt(decryptString("", 96), -1) == 0) {
                return call.getBoolean(decryptString2, true);
            }
        } catch (Exception e10) {
            logError(e10);
        }
        return false;
    }

    @Override
    @Nullable
    public String getDeviceId() {
        if (!this.enabled) {
            return null;
        }
        return queryProvider(decryptString("", 71), decryptString("", 98), getPackageName());
    }

    @Override
    @Nullable
    public String getAdvertisingId() {
        if (!this.enabled) {
            return null;
        }
        return queryProvider(decryptString("", 50), decryptString("", 83), null);
    }

    @Override
    @Nullable
    public String getInstallId() {
        if (!this.enabled) {
            return null;
        }
        return queryProvider(decryptString("", 9), decryptString("", 88), getPackageName());
    }

    @Override
    public boolean isSupported() {
        return isEnabledByProvider();
    }

    @Override
    public String getVersion() {
        return decryptString("", 22);
    }
}
