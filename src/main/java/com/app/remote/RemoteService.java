/*
 * Declares three calls that each send a package name and get a string back, plus the Stub and
 * Proxy pair that carries them over Binder. asInterface hands a same-process caller the Stub
 * itself and a cross-process caller a Proxy. The Proxy writes the interface token and the name
 * into a Parcel, transacts, then reads a possible exception and the string. Stub.onTransact
 * mirrors this on the serving side and dispatches on the transaction code. So the descriptor, the
 * codes and the order of reads and writes must match on both sides.
 */
package com.app.remote;

/**
 * AIDL-style binder interface of the vendor service that RemoteServiceConnection binds, written from its caller's use; not a generated file.
 */
public interface RemoteService extends android.os.IInterface {
    String getToken(String packageName) throws android.os.RemoteException;

    String getTitleFor(String packageName) throws android.os.RemoteException;

    String getSummary(String packageName) throws android.os.RemoteException;

    public static abstract class Stub extends android.os.Binder implements RemoteService {
        /**
         * Written as the interface token by the proxy and checked by enforceInterface; a parcel
         * with another token is rejected before any argument is read.
         */
        public static final String DESCRIPTOR = "com.app.remote.RemoteService";
        /**
         * Codes follow the declared order from FIRST_CALL_TRANSACTION, so getTitleFor is
         * FIRST_CALL_TRANSACTION + 1; reordering them breaks a peer built with the old order.
         */
        static final int TRANSACTION_getToken = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getTitleFor = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getSummary = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;

        public Stub() {
            // attachInterface lets queryLocalInterface return this object for callers in the same
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        /** Casts a binder to RemoteService, through a proxy when it lives in another process. */
        public static RemoteService asInterface(android.os.IBinder obj) {
            // A null binder, for example from a failed bind, gives null, not a proxy.
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof RemoteService) {
                return (RemoteService) iin;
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
                    // Answers the framework's interface query with the descriptor.
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getToken: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getToken(data.readString());
                    // The no-exception marker must come before the result, because the proxy reads
                    // it first with readException.
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getTitleFor: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getTitleFor(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case TRANSACTION_getSummary: {
                    data.enforceInterface(DESCRIPTOR);
                    String result = this.getSummary(data.readString());
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements RemoteService {
            private final android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public String getToken(String packageName) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    // Flag 0 makes a two-way call that blocks until the reply; a dead service
                    // process makes transact throw RemoteException.
                    remote.transact(TRANSACTION_getToken, data, reply, 0);
                    // Rethrows here any exception that the serving side wrote into the reply.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or the reads throw.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getTitleFor(String packageName) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(TRANSACTION_getTitleFor, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getSummary(String packageName) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    remote.transact(TRANSACTION_getSummary, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
