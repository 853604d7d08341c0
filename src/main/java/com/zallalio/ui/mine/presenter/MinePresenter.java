package com.zallalio.ui.mine.presenter;

import android.app.Activity;

import app.listener2.MineController;

import com.zallalio.base.BasePresenter;

/**
 * Presenter for MineController that keeps the activity given at construction.
 */
public class MinePresenter extends BasePresenter<MineController> {
    public final Activity activity;

    public MinePresenter(Activity activity) {
        this.activity = activity;
    }
}
