/*
 * Reacts to edits on the fiat screen. Action 0 also writes the length over 20 into tvCount, so 5
 * characters shows "5/20". Every action recomputes the submit state.
 */
package app.ui.addressbook;

import app.locale.TextWatcherAdapter;

import com.zallalio.ui.mine.addressbook.BookFiatFragment;

public final class BookFiatTextWatcher extends TextWatcherAdapter {
    public final int action;
    public final BookFiatFragment fragment;

    public BookFiatTextWatcher(BookFiatFragment fragment, int b) {
        this.action = b;
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (action) {
            case 0:
                BookFiatFragment fiaxc = fragment;
                fiaxc.binding.tvCount.setText(charSequence.length() + "/20");
                fiaxc.updateSubmitState();
                break;
            default:
                fragment.updateSubmitState();
                break;
        }
    }
}
