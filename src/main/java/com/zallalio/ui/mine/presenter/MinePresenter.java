package com.zallalio.ui.mine.presenter;

import android.app.Activity;

import app.listener2.MineFragment;

import com.zallalio.base.BasePresenter;

/**
 * Presenter for MineFragment that keeps the activity given at construction.
 */
public class MinePresenter extends BasePresenter<MineFragment> {
    public final Activity activity;

    public MinePresenter(Activity activity) {
        this.activity = activity;
    }
}
