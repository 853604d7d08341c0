package com.telriren.android.device.probe.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.telriren.android.device.probe.ServiceCallback;
import com.telriren.android.device.probe.ServiceConnector;
import com.pages.remote.ipc.PageService;
import com.pages.remote.ipc.PageServiceStub;

public class PageServiceConnector extends ServiceConnector {

    private PageService pageService = null;

    @Override
    public void onServiceBound(ComponentName name, IBinder service) {
        pageService = PageServiceStub.asInterface(service);
        callback.notifyReady(this);
    }

    public PageServiceConnector(Context context, ServiceCallback callback) {
        super(context, callback);
    }

    @Override
    @Nullable
    public String getInstallId() {
        if (pageService != null) {
            String packageName = context.getPackageName();
            try {
                return pageService.getPageSummary(packageName);
            } catch (Throwable t) {
                addLog(decodeString("", 74));
            }
        }

        return null;
    }

    @Override
    @Nullable
    public String getAdvertisingId() {
        PageService pageService = this.pageService;
        if (pageService != null) {
            try {
                return pageService.getTitle();
            } catch (Throwable t) {
                addLog(decodeString("", 122));
            }
        }
        return null;
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName(decodeString("", 70),
                decodeString("", 10));
        return intent;
    }

    @Override
    @Nullable
    public String getDeviceId() {
        if (pageService != null) {
            String packageName = context.getPackageName();
            try {
                return pageService.getPage(packageName);
            } catch (Throwable t) {
                addLog(decodeString("", 39));
            }
        }
        return null;
    }

    @Override
    public boolean isSupported() {
        return pageService != null;
    }

    @Override
    public String getVersion() {
        return decodeString("", 29);
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, int key) {
        try {
            int length = str.length() / 2;
            char[] hexChars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int k = i * 2;
                bytes[i] = (byte) ("".indexOf(hexChars[k]) << 4 | "".indexOf(hexChars[k + 1]));
            }
            byte tmpKey = (byte) (key ^ 0x50);
            bytes[0] = (byte) (bytes[0] ^ 0x03);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ tmpKey);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
