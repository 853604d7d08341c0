/*
 * Presenter bound to AssetView whose only addition to BasePresenter is a no-argument constructor.
 */
package com.zallalio.ui.home.presenter;

import com.zallalio.base.BasePresenter;

import java.util.ArrayList;

import contract.AssetView;

public class AssetPresenter extends BasePresenter<AssetView> {

    public AssetPresenter() {
        new ArrayList<>();
    }
}
