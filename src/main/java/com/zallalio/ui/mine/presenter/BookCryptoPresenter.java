/*
 * Presenter typed to BookCryptoView that also holds a raw addresses list.
 */
package com.zallalio.ui.mine.presenter;

import java.util.List;

import app.address.BookCryptoView;

public class BookCryptoPresenter extends BookBasePresenter<BookCryptoView> {
    public List addresses;
}
