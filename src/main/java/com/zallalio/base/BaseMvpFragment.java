/*
 * Creates the presenter only after BaseFragment.onCreate has returned, so presenter is still null
 * while initData runs. It then registers the presenter for lifecycle events and gives it a weak
 * reference to this fragment.
 */
package com.zallalio.base;

import android.os.Bundle;

import java.lang.ref.WeakReference;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {
    public P presenter;

    public abstract BasePresenter createPresenter();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.presenter = (P) createPresenter();
        getLifecycle().addObserver(this.presenter);
        BasePresenter basePresenter = this.presenter;
        basePresenter.viewRef = new WeakReference<>(this);
    }
}
