/*
 * Presenter typed to AlterEmailFragment, adding nothing to BasePresenter.
 */
package com.zallalio.ui.mine.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.mine.security.AlterEmailFragment;

public class EmailPresenter extends BasePresenter<AlterEmailFragment> {
}
