/*
 * Keeps the crypto screen's submit state current as watched fields change. Action 0 only
 * recomputes it, and any other action also updates a counter label with the typed length over 20,
 * so 7 characters shows "7/20".
 */
package app.ui.addressbook;

import android.widget.TextView;

import app.locale.TextWatcherAdapter;

import com.zallalio.ui.mine.addressbook.BookCryptoFragment;

public final class BookCryptoTextWatcher extends TextWatcherAdapter {
    public final int action;
    public final BookCryptoFragment fragment;

    public BookCryptoTextWatcher(BookCryptoFragment fragment, int b) {
        this.action = b;
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (action) {
            case 0:
                fragment.updateSubmitState();
                break;
            default:
                BookCryptoFragment bookedx = fragment;
                TextView v = (TextView) bookedx.binding.h;
                v.setText(charSequence.length() + "/20");
                bookedx.updateSubmitState();
                break;
        }
    }
}
