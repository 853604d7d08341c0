/*
 * Presenter typed to BookFiatView, inheriting BookBasePresenter's load and delete calls.
 */
package com.zallalio.ui.mine.presenter;

import app.address.BookFiatView;

public class BookFiatPresenter extends BookBasePresenter<BookFiatView> {
}
