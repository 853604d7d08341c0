/*
 * Collects the fiat address book screen's results: deletion after confirmation, an error callback,
 * and the country picker result. An error runs BookFiatRunnable step 1 on the UI thread. A
 * returned country becomes regionPicker, its localized name is shown in tvArea, and the submit
 * state is recomputed.
 */
package app.ui.addressbook;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import app.home.handlers.ErrorCallback;
import app.util.AppUtils;

import com.zallalio.ui.mine.addressbook.BookFiatFragment;
import com.zallalio.ui.mine.presenter.BookFiatPresenter;
import com.zallalio.widgets.ConfirmCallback;

import country.Country;

public final class BookFiatResultListener implements androidx.activity.result.ActivityResultCallback, ErrorCallback, ConfirmCallback {
    public final BookFiatFragment fragment;

    public BookFiatResultListener(BookFiatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        BookFiatFragment fiaxc = fragment;
        BookFiatPresenter presenter = (BookFiatPresenter) fiaxc.presenter;
        presenter.deleteAddressBook(fiaxc.bookId);
    }

    @Override
    public void onError(String code) {
        BookFiatFragment fiat = fragment;
        fiat.runOnUiThread(new BookFiatRunnable(fiat, 1));
    }

    @Override
    public void onActivityResult(Object t) {
        ActivityResult result = (ActivityResult) t;
        BookFiatFragment fiat = fragment;
        // Only RESULT_OK is handled, so a cancelled picker leaves the previous country in place.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Country country = (Country) result.getData().getSerializableExtra("country");
            fiat.regionPicker = country;
            // If the extra is missing, regionPicker becomes null but the area text stays as it
            // was.
            if (fiat.regionPicker != null) {
                fiat.binding.tvArea.setText(AppUtils.getLocalizedName(fiat.regionPicker));
            }
            fiat.updateSubmitState();
        }
    }
}
