/*
 * Presenter typed to AccountSecFragment, adding nothing to BasePresenter.
 */
package com.zallalio.ui.mine.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.mine.security.AccountSecFragment;

public class AccountSecPresenter extends BasePresenter<AccountSecFragment> {
}
