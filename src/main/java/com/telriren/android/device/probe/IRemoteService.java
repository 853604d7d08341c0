package com.telriren.android.device.probe;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteService extends android.os.IInterface {

    abstract class Stub extends android.os.Binder implements IRemoteService {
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

                int pos = keylen ^ 106;

                temp[0] = (byte) (temp[0] ^ 40);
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

        public static IRemoteService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(decryptString("", 16));
            if (((iin != null) && (iin instanceof IRemoteService))) {
                return (IRemoteService) iin;
            }
            return new Proxy(obj);
        }

        public static class Proxy implements IRemoteService {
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

                    int pos = keylen ^ 2;

                    temp[0] = (byte) (temp[0] ^ 115);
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

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override public IBinder asBinder() {
                return remote;
            }

            public String request(String uri, String query, String data) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(decryptString("", 89));
                    _data.writeString(uri);
                    _data.writeString(query);
                    _data.writeString(data);
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
