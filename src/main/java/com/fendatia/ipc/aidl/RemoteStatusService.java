/*
 * Carries a two-call contract, getTitle and isReady, across a binder connection. asInterface turns
 * an IBinder into either the implementation living in the same process or a RemoteStatusProxy
 * around the binder. Each proxy call writes an interface token into a pooled Parcel, sends it
 * under a fixed transaction code, and reads an exception marker before the result; onTransact on
 * the serving side checks the token, runs the abstract method and writes the reply in that same
 * order. A static defaultImpl shared by all proxies answers calls whose transact returns false.
 */
package com.fendatia.ipc.aidl;

public interface RemoteStatusService extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class RemoteStatusStub extends android.os.Binder implements RemoteStatusService
  {
    static {
      decode("", 115);
    }
    // Decodes an obfuscated string; returns an empty string on failure.
    public static java.lang.String decode(java.lang.String encoded, int key)
    {
      try {
        // Integer division drops an odd trailing character; with fewer than two characters the
        // array is empty, so bytes[0] below throws and the catch returns the empty string.
        int length = encoded.length() / 2;
        char[] chars = encoded.toCharArray();
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
          int pos = index * 2;
          int high = "".indexOf(chars[pos]) << 4;
          bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
        }
        // The first byte is XORed with a fixed 0x25 and each later byte with the previous output
        // and this mask, so key 115 (0x73) gives mask 0x73 ^ 0x3f = 0x4c, and one changed input
        // byte alters every output byte after it.
        byte mask = (byte) (key ^ 0x3f);
        byte current = (byte) (bytes[0] ^ 0x25);
        bytes[0] = current;
        for (int index = 1; index < length; index++) {
          current = (byte) (current ^ bytes[index] ^ mask);
          bytes[index] = current;
        }
        return new java.lang.String(bytes, "");
      } catch (java.lang.Exception e) {
        e.printStackTrace();
        return "";
      }
    }
    /**
     * Cast an IBinder object into an com.fendatia.ipc.aidl.RemoteStatusService interface,
     * generating a proxy if needed.
     */
    public static RemoteStatusService asInterface(android.os.IBinder obj)
    {
      // A null binder yields null; a binder holding a local implementation under the descriptor is
      // returned as is, so those calls skip parceling entirely.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(decode("", 36));
      if (((iin!=null)&&(iin instanceof RemoteStatusService))) {
        return ((RemoteStatusService)iin);
      }
      return new RemoteStatusService.RemoteStatusStub.RemoteStatusProxy(obj);
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = decode("", 122);
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getTitle:
        {
          // enforceInterface rejects a Parcel whose leading token differs from the descriptor,
          // which is why every proxy call writes its token first.
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getTitle();
          // The marker precedes the result because the proxy calls readException before it reads
          // the value.
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_isReady:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isReady();
          reply.writeNoException();
          // Booleans travel as 1 or 0; the proxy reads any nonzero int as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    public static class RemoteStatusProxy implements RemoteStatusService
    {
      // Fallback used when a transaction is not handled by the remote side.
      public static RemoteStatusService defaultImpl;
      public final android.os.IBinder remote;
      public RemoteStatusProxy(android.os.IBinder remote)
      {
        this.remote = remote;
      }
      // Decodes an obfuscated string; returns an empty string on failure.
      public static java.lang.String decodeToken(java.lang.String encoded, int key)
      {
        try {
          int length = encoded.length() / 2;
          char[] chars = encoded.toCharArray();
          byte[] bytes = new byte[length];
          for (int index = 0; index < length; index++) {
            int pos = index * 2;
            int high = "".indexOf(chars[pos]) << 4;
            bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
          }
          byte mask = (byte) (key ^ 0x3e);
          byte current = (byte) (bytes[0] ^ 0x52);
          bytes[0] = current;
          for (int index = 1; index < length; index++) {
            current = (byte) (current ^ bytes[index] ^ mask);
            bytes[index] = current;
          }
          return new java.lang.String(bytes, "");
        } catch (java.lang.Exception e) {
          e.printStackTrace();
          return "";
        }
      }
      @Override public android.os.IBinder asBinder()
      {
        return remote;
      }
      @Override public java.lang.String getTitle() throws android.os.RemoteException
      {
        // Both pooled parcels go back in the finally block, even when the fallback return leaves
        // the try early or a RemoteException escapes.
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          data.writeInterfaceToken(decodeToken("", 11));
          boolean _status = remote.transact(RemoteStatusStub.TRANSACTION_getTitle, data, reply, 0);
          if ((!_status && getDefaultImpl() != null)) {
            return getDefaultImpl().getTitle();
          }
          // Rethrows an exception the serving side wrote in place of the no-exception marker, so
          // the result is read only after a normal reply.
          reply.readException();
          _result = reply.readString();
        }
        finally {
          reply.recycle();
          data.recycle();
        }
        return _result;
      }
      @Override public boolean isReady() throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          data.writeInterfaceToken(decodeToken("", 85));
          boolean _status = remote.transact(RemoteStatusStub.TRANSACTION_isReady, data, reply, 0);
          if ((!_status && getDefaultImpl() != null)) {
            return getDefaultImpl().isReady();
          }
          reply.readException();
          _result = (0 !=reply.readInt());
        }
        finally {
          reply.recycle();
          data.recycle();
        }
        return _result;
      }
    }
    /**
     * These numbers are the wire contract: proxy and stub must agree on each value, so renumbering
     * breaks peers built with the old values.
     */
    static final int TRANSACTION_getTitle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_isReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    public static RemoteStatusService getDefaultImpl()
    {
      return RemoteStatusProxy.defaultImpl;
    }
  }
  public java.lang.String getTitle() throws android.os.RemoteException;
  public boolean isReady() throws android.os.RemoteException;
}
