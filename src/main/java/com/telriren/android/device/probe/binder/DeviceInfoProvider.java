/*
 * Reads device, install and advertising identifiers from content providers, and gets a legacy
 * value and a support check from NativeInfoProvider. All keys, URIs and column names are stored
 * encoded. No service binding is needed, so setExecutor notifies the callback right away, and each
 * getter queries synchronously on the calling thread.
 */
package com.telriren.android.device.probe.binder;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.telriren.android.core.device.NativeInfoProvider;
import com.telriren.android.device.probe.ServiceBase;
import com.telriren.android.device.probe.ServiceCallback;

import java.util.concurrent.ThreadPoolExecutor;

public class DeviceInfoProvider extends ServiceBase {

    // Decoded at class load; not referenced.
    private static final String FIRST_KEY = decryptString("", 53);
    private static final String SECOND_KEY = decryptString("", 82);

    private static final String THIRD_KEY = decryptString("", 43);
    private static final String FOURTH_KEY = decryptString("", 72);
    private static final String FIFTH_KEY = decryptString("", 82);

    private static final String SIXTH_KEY = decryptString("", 80);
    private static final String SEVENTH_KEY = decryptString("", 84);
    private static final String EIGHTH_KEY = decryptString("", 80);

    // Hex-decodes the input and undoes a chained XOR with a key derived from k.
    private static String decryptString(String str, int k) {
        try {
            byte[] e = new byte[str.length() / 2];
            char[] chars = str.toCharArray();
            for (int i = 0; i < e.length; i++) {
                byte ccc = (byte) (("".indexOf(chars[i * 2]) << 4) | "".indexOf(chars[i * 2 + 1]));
                e[i] = ccc;
            }
            // Uses the same chained XOR as ServiceBase but with different masks, so the two
            // methods give different output for the same input.
            byte k2 = (byte) (k ^ 0x77);
            e[0] = (byte) (e[0] ^ 0x7C);
            for (int i = 1; i < e.length; i++) {
                e[i] = (byte) (e[i] ^ e[i - 1] ^ k2);
            }
            return new String(e, "");
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        return "";
    }

    @Nullable
    @Override
    public String getLegacyId() {
        // This value comes from native code, not from a content query.
        return getNativeValue();
    }

    private String queryProviderValue(String type, String suffix) {
        // Selects the content URI by type; hash codes are checked before the string itself.
        int index;
        // Three known types map to indexes 0 to 2. Any other string, including one whose hash code
        // matches, gets -1.
        switch (type.hashCode()) {
            case 3403373:
                index = type.equals(decryptString("", 3)) ? 0 : -1;
                break;
            case 2986299:
                index = type.equals(decryptString("", 121)) ? 1 : -1;
                break;
            case 3611910:
                index = type.equals(decryptString("", 49)) ? 2 : -1;
                break;
            default:
                index = -1;
                break;
        }

        String uriStr;
        switch (index) {
            case 0:
                // Type 0 uses a fixed URI and ignores the suffix, while types 1 and 2 append the
                // suffix to their base URI.
                uriStr = decryptString("", 104);
                break;
            case 1:
                uriStr = decryptString("", 114) + suffix;
                break;
            case 2:
                uriStr = decryptString("", 41) + suffix;
                break;
            default:
                // An unknown type is logged and returns null without any query.
                addLog(decryptString("", 92));
                return null;
        }

        Uri uri = Uri.parse(uriStr);
        Cursor cursor = null;
        try {
            // A failing query is treated the same as a missing provider, leaving cursor null.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
        } catch (Throwable ignored) {
        }

        // Only the first row is read, so an empty cursor yields null.
        if (cursor != null && cursor.moveToNext()) {
            String value;
            try {
                // A missing column or an unreadable value throws here and is handled by the catch
                // below.
                value = cursor.getString(cursor.getColumnIndex(decryptString("", 91)));
            } catch (Throwable e) {
                try {
                    // The failure is logged with the class name, the finally block closes the
                    // cursor, and null is returned.
                    addLog(decryptString("", 11) + getClass().getSimpleName() + decryptString("", 28) + e);
                    decryptString("", 23);
                    decryptString("", 44);
                } finally {
                    cursor.close();
                }
                return null;
            }
            // The cursor is closed on the success path, the error path and the no-row path alike.
            cursor.close();
            return value;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    private String queryProvider(String uri) {
        // Passes an empty suffix, so the base URI is used as it stands.
        return queryProviderValue(uri, "");
    }

    public void setExecutor(ThreadPoolExecutor service) {
        // Values are read on demand, so readiness is reported at once without using the executor
        // argument.
        callback.notifyReady(this);
    }

    public DeviceInfoProvider(Context context, ServiceCallback callback) {
        super(context, callback);
    }

    private String getIdSuffix() {
        return decryptString("", 83);
    }

    private String getNativeValue() {
        return NativeInfoProvider.getNativeString(decryptString("", 52));
    }

    @Nullable
    public String getDeviceId() {
        // The device and install identifiers use the same suffix and differ only in the type
        // string.
        String suffix = getIdSuffix();
        return queryProviderValue(decryptString("", 23), suffix);
    }

    @Nullable
    public String getAdvertisingId() {
        return queryProvider(decryptString("", 30));
    }

    @Nullable
    public String getInstallId() {
        String suffix = getIdSuffix();
        return queryProviderValue(decryptString("", 16), suffix);
    }

    public boolean isSupported() {
        try {
            String ret = NativeInfoProvider.getNativeString(decryptString("", 27));
            // Returns true only when the native string equals the expected decoded value. A null
            // result or a native exception gives false.
            return decryptString("", 71).equals(ret);
        } catch (Exception e) {
            return false;
        }
    }

    public String getVersion() {
        // The version is a fixed decoded string.
        return decryptString("", 78);
    }
}
