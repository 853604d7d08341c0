/*
 * Declares three no-argument calls and the Binder code that carries them between processes.
 * ConfigServiceStub is the service side: an implementation extends it, and onTransact turns each
 * incoming code back into a method call. Its Proxy is the client side: each method writes the
 * interface token into a pooled Parcel, sends the method's code with transact, then reads the
 * exception header and the result. asInterface chooses between the two, so callers use
 * ConfigService in the same way wherever the service runs.
 */
package com.config.ipc;

/**
 * AIDL-style binder interface of the vendor config service that ConfigServiceConnector binds, written from its caller's use; not a generated file.
 */
public interface ConfigService extends android.os.IInterface {
    String getName() throws android.os.RemoteException;

    String getVersion() throws android.os.RemoteException;

    boolean isEnabled() throws android.os.RemoteException;

    public static abstract class ConfigServiceStub extends android.os.Binder implements ConfigService {
        /**
         * The proxy writes this token first and enforceInterface checks it. It is also the key
         * that attachInterface and queryLocalInterface share, so both sides must use the same
         * string.
         */
        public static final String DESCRIPTOR = "com.config.ipc.ConfigService";
        /**
         * Codes are positions after FIRST_CALL_TRANSACTION. A peer that numbers the methods
         * differently would have its calls land on the wrong method.
         */
        static final int TRANSACTION_getName = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getVersion = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_isEnabled = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;

        public ConfigServiceStub() {
            // Registers this object under DESCRIPTOR, so asInterface in the same process gets it
            // back without parceling.
            attachInterface(this, DESCRIPTOR);
        }

        /** Casts a binder to ConfigService, through a proxy when it lives in another process. */
        public static ConfigService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the stub itself is returned, and calls run directly.
            if (iin instanceof ConfigService) {
                return (ConfigService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getName: {
                    // Throws SecurityException when the caller's token differs from DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getName();
                    // The proxy's readException reads this header before the result, so it must
                    // come first.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getVersion: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_isEnabled: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean result = this.isEnabled();
                    reply.writeNoException();
                    // Sent as 1 or 0; the proxy reads any nonzero int as true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                default:
                    // Unknown codes go to Binder, which handles the framework's own codes and
                    // returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements ConfigService {
            private final android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public String getName() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 makes a blocking two-way call; a dead remote process makes it throw
                    // RemoteException.
                    remote.transact(TRANSACTION_getName, data, reply, 0);
                    // Rethrows an exception that the service side wrote in place of the
                    // no-exception header.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getVersion() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_getVersion, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isEnabled() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_isEnabled, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
