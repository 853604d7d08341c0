/*
 * Lifecycle-aware base for address-book presenters that reaches its view through a weak reference.
 * Loading a detail or deleting an entry first shows loading, then calls AppApi with a
 * BookBaseCallback tagged 0 (detail) or 1 (delete). onDestroy sets destroyed and drops the
 * reference, and onCreate clears the flag.
 */
package com.zallalio.ui.mine.presenter;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.address.AddressView;
import app.mine.callback.BookBaseCallback;

import com.zallalio.base.BaseFragment;
import com.zallalio.net.AppApi;

import java.lang.ref.WeakReference;

public class BookBasePresenter<V extends AddressView> implements DefaultLifecycleObserver {
    public WeakReference viewRef;
    public boolean destroyed = false;

    /**
     * The view must be a BaseFragment and viewRef must be set. After onDestroy viewRef is null, so
     * a call here throws.
     */
    public final void loadAddressBookDetail(Integer id) {
        ((BaseFragment)getAddressView()).showLoading();
        AppApi.instance.getAddressBookDetail(id, new BookBaseCallback(this, 0));
    }

    public final void deleteAddressBook(Integer id) {
        ((BaseFragment)getAddressView()).showLoading();
        AppApi.instance.delAddressBook(id, new BookBaseCallback(this, 1));
    }

    public final V getAddressView() {
        return (V) viewRef.get();
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        destroyed = true;
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        destroyed = false;
    }
}
