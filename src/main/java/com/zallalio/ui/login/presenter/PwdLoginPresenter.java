/*
 * Presenter bound to PwdLoginFragment that adds nothing to BasePresenter.
 */
package com.zallalio.ui.login.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.login.PwdLoginFragment;

public class PwdLoginPresenter extends BasePresenter<PwdLoginFragment> {
}
