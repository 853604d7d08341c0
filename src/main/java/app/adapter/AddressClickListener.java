/*
 * Click listener for one address-book row: it keeps the adapter and the AddressBook captured at
 * bind time, and in every mode passes that book to the adapter's listener when the row is tapped.
 */
package app.adapter;

import android.view.View;

import com.zallalio.bean.AddressBook;

public final class AddressClickListener implements View.OnClickListener {

    public final int mode;
    public final AddressBookAdapter adapter;
    public final AddressBook book;

    public AddressClickListener(AddressBookAdapter adapter, AddressBook book, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: adapter.listener.onItemClick(book); return;
            case 1: adapter.listener.onItemClick(book); return;
            default: adapter.listener.onItemClick(book); return;
        }
    }
}
