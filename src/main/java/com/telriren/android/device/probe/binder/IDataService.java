package com.telriren.android.device.probe.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDataService extends IInterface {
    abstract class Stub extends Binder implements IDataService {

        public static com.telriren.android.device.probe.binder.IDataService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface(decryptString("", 8));
                return (iInterface == null || !(iInterface instanceof com.telriren.android.device.probe.binder.IDataService)) ? new Proxy(iBinder) : (com.telriren.android.device.probe.binder.IDataService) iInterface;
            }
        }

        private static String decryptString(String str, int i10) {
            try {
                int length = str.length() / 2;
                char[] toCharArray = str.toCharArray();
                byte[] bArr = new byte[length];
                for (int i11 = 0; i11 < length; i11++) {
                    bArr[i11] = (byte) (("".indexOf(toCharArray[i11 * 2]) << 4) | "".indexOf(toCharArray[(i11 * 2) + 1]));
                }
                byte b10 = (byte) (i10 ^ 44);
                byte b11 = (byte) (bArr[0] ^ 115);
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

        public static class Proxy implements com.telriren.android.device.probe.binder.IDataService {
            public IBinder remote;

            private static String decryptString(String str, int i10) {
                try {
                    int length = str.length() / 2;
                    char[] toCharArray = str.toCharArray();
                    byte[] bArr = new byte[length];
                    for (int i11 = 0; i11 < length; i11++) {
                        bArr[i11] = (byte) (("".indexOf(toCharArray[i11 * 2]) << 4) | "".indexOf(toCharArray[(i11 * 2) + 1]));
                    }
                    byte b10 = (byte) (i10 ^ 68);
                    byte b11 = (byte) (bArr[0] ^ 82);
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

            public String query(String str, String str2, String str3) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken(decryptString("", 40));
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    obtain.writeString(str3);
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
