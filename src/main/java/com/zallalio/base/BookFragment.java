/*
 * Fragment base for BookBasePresenter. After BaseFragment.onCreate, and so after initData, it
 * creates the presenter, registers it as a lifecycle observer and gives it a weak reference to
 * this fragment. onCreate is final, so subclasses cannot change this order.
 */
package com.zallalio.base;

import android.os.Bundle;

import app.address.AddressView;
import com.zallalio.ui.mine.presenter.BookBasePresenter;

import java.lang.ref.WeakReference;

public abstract class BookFragment<P extends BookBasePresenter> extends BaseFragment implements AddressView {
    public BookBasePresenter presenter;

    public abstract BookBasePresenter createPresenter();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = createPresenter();
        getLifecycle().addObserver(this.presenter);
        BookBasePresenter bookBasePresenter = this.presenter;
        bookBasePresenter.viewRef = new WeakReference<>(this);
    }
}
