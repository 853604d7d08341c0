/*
 * Presenter typed to OperateVerifyFragment, adding nothing to BasePresenter.
 */
package com.zallalio.ui.mine.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.mine.OperateVerifyFragment;

public class OperateVerifyPresenter extends BasePresenter<OperateVerifyFragment> {
}
