/*
 * Presenter typed to ActivityInfoView, adding nothing to BasePresenter.
 */
package com.zallalio.ui.mine.presenter;

import com.zallalio.base.BasePresenter;

import app.address.ActivityInfoView;

public class ExclusiveRewardPresenter extends BasePresenter<ActivityInfoView> {
}
