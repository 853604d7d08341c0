/*
 * Presenter typed to Google2FAFragment, adding nothing to BasePresenter.
 */
package com.zallalio.ui.mine.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.mine.security.Google2FAFragment;

public class Google2FAPresenter extends BasePresenter<Google2FAFragment> {
}
