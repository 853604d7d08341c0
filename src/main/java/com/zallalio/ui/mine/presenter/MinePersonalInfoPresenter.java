/*
 * Presenter typed to MinePersonalInfoFragment, adding nothing to BasePresenter.
 */
package com.zallalio.ui.mine.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.mine.MinePersonalInfoFragment;

public class MinePersonalInfoPresenter extends BasePresenter<MinePersonalInfoFragment> {
}
