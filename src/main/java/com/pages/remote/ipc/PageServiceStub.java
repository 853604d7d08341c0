/*
 * Carries PageService's three String calls across processes. A service implementation extends the
 * stub, whose onTransact unpacks a code and any package name and calls the matching method.
 * Clients get either that object itself or a Proxy from asInterface. The proxy and onTransact must
 * write and read each parcel in the same order: interface token, then argument, then on the reply
 * the exception header and the string.
 */
package com.pages.remote.ipc;

/** Binder stub and proxy for PageService. */
public abstract class PageServiceStub extends android.os.Binder implements PageService {
    /**
     * Checked by enforceInterface on every call, and used by queryLocalInterface to find a stub in
     * the same process.
     */
    public static final String DESCRIPTOR = "com.pages.remote.ipc.PageService";
    /**
     * getTitle, getPage and getPageSummary take offsets 0, 1 and 2 from FIRST_CALL_TRANSACTION,
     * and both sides must list them alike.
     */
    static final int TRANSACTION_getTitle = android.os.IBinder.FIRST_CALL_TRANSACTION + 0;
    static final int TRANSACTION_getPage = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_getPageSummary = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;

    public PageServiceStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /** Casts a binder to PageService, through a proxy when it lives in another process. */
    public static PageService asInterface(android.os.IBinder obj) {
        // A null binder gives null, so callers must check the result.
        if (obj == null) {
            return null;
        }
        android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin instanceof PageService) {
            return (PageService) iin;
        }
        // When the binder belongs to another process, every call becomes a transact on obj.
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
            case TRANSACTION_getTitle: {
                data.enforceInterface(DESCRIPTOR);
                String result = this.getTitle();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_getPage: {
                data.enforceInterface(DESCRIPTOR);
                // The package name is read right after the token, which matches the proxy's write
                // order; it may be null.
                String result = this.getPage(data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_getPageSummary: {
                data.enforceInterface(DESCRIPTOR);
                String result = this.getPageSummary(data.readString());
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            default:
                // Other codes are left to Binder, which answers its own system codes and returns
                // false otherwise.
                return super.onTransact(code, data, reply, flags);
        }
    }

    static class Proxy implements PageService {
        private final android.os.IBinder remote;

        Proxy(android.os.IBinder remote) {
            this.remote = remote;
        }

        @Override
        public android.os.IBinder asBinder() {
            // The proxy hands out the remote binder, so asInterface on it yields a proxy again.
            return remote;
        }

        @Override
        public String getTitle() throws android.os.RemoteException {
            android.os.Parcel data = android.os.Parcel.obtain();
            android.os.Parcel reply = android.os.Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Blocks until the service returns; a dead service process surfaces as
                // RemoteException.
                remote.transact(TRANSACTION_getTitle, data, reply, 0);
                // Consumes the header. If the service side threw, its exception is rethrown here
                // instead of a result being read.
                reply.readException();
                return reply.readString();
            } finally {
                // Recycled in finally, so the pooled parcels go back even when the call throws.
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String getPage(String packageName) throws android.os.RemoteException {
            android.os.Parcel data = android.os.Parcel.obtain();
            android.os.Parcel reply = android.os.Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                // Written after the token, where onTransact reads it.
                data.writeString(packageName);
                remote.transact(TRANSACTION_getPage, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }

        @Override
        public String getPageSummary(String packageName) throws android.os.RemoteException {
            android.os.Parcel data = android.os.Parcel.obtain();
            android.os.Parcel reply = android.os.Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeString(packageName);
                remote.transact(TRANSACTION_getPageSummary, data, reply, 0);
                reply.readException();
                return reply.readString();
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
