/*
 * Presenter bound to EmailLoginFragment that adds nothing to BasePresenter.
 */
package com.zallalio.ui.login.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.login.EmailLoginFragment;

public class EmailLoginPresenter extends BasePresenter<EmailLoginFragment> {
}
