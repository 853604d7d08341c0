/*
 * Presenter bound to AssetDetailView that adds nothing to BasePresenter.
 */
package com.zallalio.ui.home.presenter;

import com.zallalio.base.BasePresenter;

import contract.AssetDetailView;

public class AssetDetailPresenter extends BasePresenter<AssetDetailView> {
}
