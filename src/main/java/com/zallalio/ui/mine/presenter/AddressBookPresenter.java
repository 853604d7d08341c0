/*
 * Presenter typed to AddressBookFragment, adding nothing to BasePresenter.
 */
package com.zallalio.ui.mine.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.mine.addressbook.AddressBookFragment;

public class AddressBookPresenter extends BasePresenter<AddressBookFragment> {
}
