/*
 * Creates the presenter, links it weakly back to this activity and registers it as a lifecycle
 * observer, so its onCreate and onDestroy follow the activity.
 */
package com.zallalio.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public abstract class BaseMvpActivity<P extends BasePresenter> extends CommonActivity implements BaseView {
    public P mPresenter;

    public abstract P createPresenter();

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        P presenter = createPresenter();
        this.mPresenter = presenter;
        presenter.viewRef = new WeakReference<>(this);
        getLifecycle().addObserver(this.mPresenter);
        // super.onCreate comes last, so mPresenter is set before initData and initView run.
        super.onCreate(bundle);
    }
}
