/*
 * Presenter typed to PasswordFragment, adding nothing to BasePresenter.
 */
package com.zallalio.ui.mine.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.mine.security.PasswordFragment;

public class PasswordPresenter extends BasePresenter<PasswordFragment> {
}
