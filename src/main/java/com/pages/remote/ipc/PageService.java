package com.pages.remote.ipc;

/**
 * AIDL-style binder interface of the vendor page service that PageServiceConnector binds, written from its caller's use; not a generated file.
 */
public interface PageService extends android.os.IInterface {
    String getTitle() throws android.os.RemoteException;
    String getPage(String packageName) throws android.os.RemoteException;
    String getPageSummary(String packageName) throws android.os.RemoteException;
}
