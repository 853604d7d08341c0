package com.telriren.android.device.probe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.status.service.aidl.StatusService;
import com.telriren.android.device.probe.ServiceCallback;
import com.telriren.android.device.probe.ServiceConnector;

public class StatusServiceConnector extends ServiceConnector {
    private StatusService statusService;

    // Decodes a hex-encoded, XOR-chained string.
    private static String decryptString(String first, int key) {
        try {
            int keylen = key;
            int strlen = first.length() / 2;

            char[] chars = first.toCharArray();
            byte[] temp = new byte[strlen];
            byte[] result = new byte[strlen];

            for (int i = 0, j = 0; i < strlen; i++, j += 2) {
                int i1 = "".indexOf(chars[j]) << 4;
                int i2 = "".indexOf(chars[j + 1]);
                temp[i] = (byte) (i1 | i2);
            }

            int pos = keylen ^ 74;

            temp[0] = (byte) (temp[0] ^ 3);
            result[0] = temp[0];

            for (int i = 1; i < strlen; i++) {
                result[i] = (byte) (result[i - 1] ^ temp[i] ^ pos);
            }

            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public StatusServiceConnector(Context context, ServiceCallback serviceCallback) {
        super(context, serviceCallback);
    }

    @Nullable
    @Override
    public String getDeviceId() {
        if (statusService != null) {
            try {
                return statusService.getVersion();
            } catch (Throwable ignore) {
                // ignore
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getAdvertisingId() {
        if (statusService != null) {
            try {
                return statusService.getName();
            } catch (Throwable ignore) {
                // ignore
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getInstallId() {
        if (statusService != null) {
            try {
                return statusService.getIdentifier();
            } catch (Throwable ignore) {
                // ignore
            }
        }
        return null;
    }

    @Override
    public String getVersion() {
        return decryptString("", 103);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(decryptString("", 32));
        intent.setComponent(new ComponentName(
                decryptString("", 99),
                decryptString("", 44)));
        return intent;
    }

    @Override
    public boolean isSupported() {
        if (statusService != null) {
            try {
                return statusService.isEnabled();
            } catch (Throwable ignore) {
                // ignore
            }
        }
        return false;
    }

    @Override
    public void onServiceBound(ComponentName name, IBinder service) {
        statusService = StatusService.Stub.asInterface(service);
        callback.notifyReady(this);
    }
}
