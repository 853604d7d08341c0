/*
 * Runs a fiat screen step on the UI thread, chosen by action. 0 closes the fragment. Any other
 * value fills the account name from the stored "fiat_account_name" preference (empty if absent),
 * disables the field and sets its text to text_hint_color.
 */
package app.ui.addressbook;

import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.zallalio.Zallalio;
import com.zallalio.ui.mine.addressbook.BookFiatFragment;
import com.zallalio.wallet.R;

public final class BookFiatRunnable implements Runnable {
    public final int action;
    public final BookFiatFragment fragment;

    public BookFiatRunnable(BookFiatFragment fragment, int b) {
        this.action = b;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                fragment.finish();
                break;
            default:
                BookFiatFragment fiat = fragment;
                ((EditText) fiat.binding.etAccountName).setText(Zallalio.app().sp().prefs.getString("fiat_account_name", ""));
                ((EditText) fiat.binding.etAccountName).setEnabled(false);
                ((EditText) fiat.binding.etAccountName).setTextColor(ContextCompat.getColor(fiat.activity, R.color.text_hint_color));
                break;
        }
    }
}
