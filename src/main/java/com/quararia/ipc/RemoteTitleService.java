/*
 * Carries a five-call contract across a binder connection: getTitle, getSummary and isReady take
 * no arguments, while getTitleFor and getSummaryFor each send one string. asInterface turns an
 * IBinder into the in-process implementation when the binder holds one, or else into a
 * RemoteTitleProxy. Each proxy call writes an interface token, then any argument, into a pooled
 * Parcel and sends it under a fixed code; onTransact checks the token, reads the argument in the
 * same order, runs the abstract method and answers with an exception marker followed by the
 * result. The static defaultImpl, shared by all proxies, answers calls whose transact returns
 * false.
 */
package com.quararia.ipc;

public interface RemoteTitleService extends android.os.IInterface
{
  /** Local-side IPC implementation stub class. */
  public static abstract class RemoteTitleStub extends android.os.Binder implements RemoteTitleService
  {
    static {
      decode("", 1);
    }
    // Decodes an obfuscated string; returns an empty string on failure.
    public static java.lang.String decode(java.lang.String encoded, int key)
    {
      try {
        // An odd trailing character is ignored; fewer than two characters leave the array empty,
        // so bytes[0] below throws and the empty string comes back from the catch.
        int length = encoded.length() / 2;
        char[] chars = encoded.toCharArray();
        byte[] bytes = new byte[length];
        for (int index = 0; index < length; index++) {
          int pos = index * 2;
          // The first character of a pair gives the high four bits by its position in the lookup
          // alphabet; the second character's position gives the low four.
          int high = "".indexOf(chars[pos]) << 4;
          bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
        }
        // Mask for the chained XOR: key 1 gives 0x01 ^ 0x35 = 0x34. The first byte is XORed with
        // 0x61 and each later one with the previous output and the mask, so the loop must run
        // front to back.
        byte mask = (byte) (key ^ 0x35);
        byte current = (byte) (bytes[0] ^ 0x61);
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
     * Cast an IBinder object into an com.quararia.ipc.RemoteTitleService interface,
     * generating a proxy if needed.
     */
    public static RemoteTitleService asInterface(android.os.IBinder obj)
    {
      // Null in, null out. A local implementation found under the descriptor is returned directly,
      // avoiding parceling; every other call makes a new proxy.
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(decode("", 44));
      if (((iin!=null)&&(iin instanceof RemoteTitleService))) {
        return ((RemoteTitleService)iin);
      }
      return new RemoteTitleService.RemoteTitleStub.RemoteTitleProxy(obj);
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      // Computed anew on each transaction; it is both the answer to INTERFACE_TRANSACTION and the
      // token every method case demands.
      java.lang.String descriptor = decode("", 13);
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          // Unlike the method cases, this one answers without calling enforceInterface.
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_getTitle:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getTitle();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getSummary:
        {
          data.enforceInterface(descriptor);
          java.lang.String _result = this.getSummary();
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getTitleFor:
        {
          // enforceInterface must run before readString, because it consumes the token the proxy
          // wrote ahead of the argument.
          data.enforceInterface(descriptor);
          // A null string written by the proxy comes back as null here and is passed on unchanged.
          java.lang.String arg0 = data.readString();
          java.lang.String _result = this.getTitleFor(arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_getSummaryFor:
        {
          data.enforceInterface(descriptor);
          java.lang.String arg0 = data.readString();
          java.lang.String _result = this.getSummaryFor(arg0);
          reply.writeNoException();
          reply.writeString(_result);
          return true;
        }
        case TRANSACTION_isReady:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isReady();
          reply.writeNoException();
          // Booleans go as 1 or 0; the proxy reads any nonzero value as true.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    public static class RemoteTitleProxy implements RemoteTitleService
    {
      // Fallback used when a transaction is not handled by the remote side.
      public static RemoteTitleService defaultImpl;
      public final android.os.IBinder remote;
      public RemoteTitleProxy(android.os.IBinder remote)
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
          byte mask = (byte) (key ^ 0x14);
          byte current = (byte) (bytes[0] ^ 0x60);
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
        // Both pooled parcels are recycled in finally, also when the fallback return exits the try
        // or a RemoteException escapes.
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          data.writeInterfaceToken(decodeToken("", 122));
          // Flags 0 make a blocking call that waits for the serving side's reply.
          boolean _status = remote.transact(RemoteTitleStub.TRANSACTION_getTitle, data, reply, 0);
          if ((!_status && getDefaultImpl() != null)) {
            return getDefaultImpl().getTitle();
          }
          // Rethrows any exception the serving side wrote in place of the marker, so readString
          // runs only after a normal reply.
          reply.readException();
          _result = reply.readString();
        }
        finally {
          reply.recycle();
          data.recycle();
        }
        return _result;
      }
      @Override public java.lang.String getSummary() throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          data.writeInterfaceToken(decodeToken("", 101));
          boolean _status = remote.transact(RemoteTitleStub.TRANSACTION_getSummary, data, reply, 0);
          if ((!_status && getDefaultImpl() != null)) {
            return getDefaultImpl().getSummary();
          }
          reply.readException();
          _result = reply.readString();
        }
        finally {
          reply.recycle();
          data.recycle();
        }
        return _result;
      }
      @Override
      public java.lang.String getTitleFor(String packageName) throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          data.writeInterfaceToken(decodeToken("", 32));
          // The argument follows the token; the stub reads in this same order, so the two sides
          // must change together.
          data.writeString(packageName);
          boolean _status = remote.transact(RemoteTitleStub.TRANSACTION_getTitleFor, data, reply, 0);
          if ((!_status && getDefaultImpl() != null)) {
            // The fallback receives the same packageName the remote call would have received.
            return getDefaultImpl().getTitleFor(packageName);
          }
          reply.readException();
          _result = reply.readString();
        }
        finally {
          reply.recycle();
          data.recycle();
        }
        return _result;
      }
      @Override
      public java.lang.String getSummaryFor(String packageName) throws android.os.RemoteException
      {
        android.os.Parcel data = android.os.Parcel.obtain();
        android.os.Parcel reply = android.os.Parcel.obtain();
        java.lang.String _result;
        try {
          data.writeInterfaceToken(decodeToken("", 58));
          data.writeString(packageName);
          boolean _status = remote.transact(RemoteTitleStub.TRANSACTION_getSummaryFor, data, reply, 0);
          if ((!_status && getDefaultImpl() != null)) {
            return getDefaultImpl().getSummaryFor(packageName);
          }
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
          data.writeInterfaceToken(decodeToken("", 35));
          boolean _status = remote.transact(RemoteTitleStub.TRANSACTION_isReady, data, reply, 0);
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
     * Codes are matched by value, not by declaration order: isReady is +2 while getTitleFor and
     * getSummaryFor are +3 and +4. Proxy and stub must agree on each value, so renumbering breaks
     * peers built with the old numbers.
     */
    static final int TRANSACTION_getTitle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_getSummary = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_getTitleFor = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_getSummaryFor = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_isReady = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    /**
     * Returns the proxies' shared fallback; when it is null, a false transact result falls through
     * to reading the reply as usual.
     */
    public static RemoteTitleService getDefaultImpl()
    {
      return RemoteTitleProxy.defaultImpl;
    }
  }
  public java.lang.String getTitle() throws android.os.RemoteException;
  public java.lang.String getSummary() throws android.os.RemoteException;
  /**
   * Declaration order here has no effect on the wire; only the transaction codes above decide how
   * calls are routed.
   */
  public java.lang.String getSummaryFor(String packageName) throws android.os.RemoteException;
  public java.lang.String getTitleFor(String packageName) throws android.os.RemoteException;
  public boolean isReady() throws android.os.RemoteException;
}
