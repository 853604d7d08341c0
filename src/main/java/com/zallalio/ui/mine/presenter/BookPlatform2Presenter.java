/*
 * Presenter typed to BookPlatform2View, inheriting BookBasePresenter's load and delete calls.
 */
package com.zallalio.ui.mine.presenter;

import app.address.BookPlatform2View;

public class BookPlatform2Presenter extends BookBasePresenter<BookPlatform2View> {
}
