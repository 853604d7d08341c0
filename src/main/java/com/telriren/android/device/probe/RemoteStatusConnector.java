/*
 * Exposes ids from a remote status service reached over a binder, through the ServiceConnector
 * contract. createIntent names the action and package to bind to. When the binding is made,
 * onServiceBound wraps the binder in the AIDL interface, stores it and notifies the callback.
 * Until then getAdvertisingId gives null and isSupported gives false. The legacy id comes from a
 * native string lookup instead of the service. The device and install ids are always null. The
 * constants are kept as encoded strings and turned back into text by decryptString each time they
 * are used.
 */
package com.telriren.android.device.probe;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fendatia.ipc.aidl.RemoteStatusService;
import com.telriren.android.core.device.NativeInfoProvider;
import com.telriren.android.device.probe.ServiceCallback;
import com.telriren.android.device.probe.ServiceConnector;

public class RemoteStatusConnector extends ServiceConnector {
    private static final String PREFIX = decryptString("", 87);

    // Decodes a hex-encoded, XOR-chained string.
    private static String decryptString(String first, int key) {
        try {
            int keylen = key;
            // Each output byte takes two input hex characters, so the output is half the input's
            // length.
            int strlen = first.length() / 2;

            char[] chars = first.toCharArray();
            byte[] temp = new byte[strlen];
            byte[] result = new byte[strlen];

            for (int i = 0, j = 0; i < strlen; i++, j += 2) {
                // The first character's index in the digit table gives the high nibble and the
                // second character's index gives the low nibble.
                int i1 = "".indexOf(chars[j]) << 4;
                int i2 = "".indexOf(chars[j + 1]);
                temp[i] = (byte) (i1 | i2);
            }

            int pos = keylen ^ 125;

            // The first byte is unmasked with a fixed constant. Every later byte is XOR-ed with
            // the previous decoded byte and with pos, so decoding has to run front to back.
            temp[0] = (byte) (temp[0] ^ 102);
            result[0] = temp[0];

            for (int i = 1; i < strlen; i++) {
                result[i] = (byte) (result[i - 1] ^ temp[i] ^ pos);
            }

            return new String(result, "");
        } catch (Exception e) {
            // Any exception prints its stack trace and falls through to an empty result.
            e.printStackTrace();
        }
        return "";
    }

    private static final char[] HEX_UPPER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
    private static final char[] HEX_LOWER = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };
    /**
     * Set only in onServiceBound, so it stays null until the service is bound.
     */
    private RemoteStatusService remoteStatus;

    public RemoteStatusConnector(Context context, ServiceCallback serviceCallback) {
        super(context, serviceCallback);
    }

    private @Nullable
    RemoteStatusService getRemoteStatus() {
        return remoteStatus;
    }

    private @Nullable
    String queryPrimaryId() {
        return NativeInfoProvider.getNativeString(decryptString("", 56));
    }

    @Nullable
    @Override
    public String getDeviceId() {
        return null;
    }

    @Nullable
    @Override
    public String getAdvertisingId() {
        // A binder call can throw, for example when the remote process has died. Any throwable
        // gives null here.
        try {
            RemoteStatusService remoteStatus = getRemoteStatus();
            if (remoteStatus != null) {
                return remoteStatus.getTitle();
            }
        } catch (Throwable ignore) {
            // ignore
        }
        return null;
    }

    @Nullable
    @Override
    public String getInstallId() {
        return null;
    }

    @Nullable
    @Override
    public String getLegacyId() {
        return queryPrimaryId();
    }

    @Override
    public String getVersion() {
        return decryptString("", 66);
    }

    @Override
    public Intent createIntent() {
        Intent intent = new Intent(decryptString("", 116));
        intent.setPackage(decryptString("", 79));
        return intent;
    }

    @Override
    public boolean isSupported() {
        // This is true only after binding, and only when the service returns a non-empty title.
        return !TextUtils.isEmpty(getAdvertisingId());
    }

    @Override
    public void onServiceBound(ComponentName name, IBinder service) {
        // The interface is stored before notifyReady, so the callback already gets a connector
        // that can answer.
        remoteStatus = RemoteStatusService.RemoteStatusStub.asInterface(service);
        callback.notifyReady(this);
    }
}
