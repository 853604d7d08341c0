/*
 * Presenter typed to BookPlatform1Fragment, adding nothing to BasePresenter.
 */
package com.zallalio.ui.mine.presenter;

import com.zallalio.base.BasePresenter;
import com.zallalio.ui.mine.addressbook.BookPlatform1Fragment;

public class BookPlatform1Presenter extends BasePresenter<BookPlatform1Fragment> {

}
