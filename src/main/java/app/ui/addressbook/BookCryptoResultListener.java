/*
 * Receives three results for the crypto address book screen: the delete confirmation, a network
 * picked from a list, and a barcode scan. On delete, the presenter is called with the current
 * bookId. A picked network's code is written into the network field and the loading state is
 * dismissed. A scan is copied into the address field only when it passes the check selected by the
 * current network text; otherwise a toast asks for a proper QR code.
 */
package app.ui.addressbook;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.OnItemClickListener;
import app.util.Base58Check;

import com.journeyapps.barcodescanner.ScanIntentResult;
import com.zallalio.bean.Channel;
import com.zallalio.ui.mine.addressbook.BookCryptoFragment;
import com.zallalio.ui.mine.presenter.BookCryptoPresenter;
import com.zallalio.widgets.ConfirmCallback;
import com.zallalio.wallet.R;

public final class BookCryptoResultListener implements OnItemClickListener, androidx.activity.result.ActivityResultCallback, ConfirmCallback {
    public final BookCryptoFragment fragment;

    public BookCryptoResultListener(BookCryptoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {
        BookCryptoFragment crypto = fragment;
        BookCryptoPresenter presenter = (BookCryptoPresenter) crypto.presenter;
        presenter.deleteAddressBook(crypto.bookId);
    }

    @Override
    public void onItemClick(Object t) {
        Channel ce = (Channel) t;
        BookCryptoFragment crypto = fragment;
        ((TextView) crypto.binding.g).setText(ce.getCode());
        crypto.loadingState.dismiss();
    }

    @Override
    public void onActivityResult(Object t) {
        ScanIntentResult at = (ScanIntentResult) t;
        BookCryptoFragment xo = fragment;
        // Null contents means the scan gave nothing back, and the result is ignored without a
        // toast.
        String qr = at.getContents();
        if (qr != null) {
            String channel = ((TextView) xo.binding.g).getText().toString();
            // An empty network or an empty scan is rejected before any format check runs.
            if (TextUtils.isEmpty(channel) || TextUtils.isEmpty(qr)) {
                xo.showToast(xo.getString(R.string.tips_scan_right_qr));
                return;
            }
            if ("".equals(channel)) {
                if (qr.matches("") && qr.length() == 42) {
                    ((EditText) xo.binding.c).setText(qr);
                } else {
                    xo.showToast(xo.getString(R.string.tips_scan_right_qr));
                }
            } else if ("".equals(channel)) {
                boolean right = true;
                try {
                    // The scan is accepted only if decoding succeeds and gives 21 bytes starting
                    // with 0x41. Any exception counts as invalid, including one from reading bs[0]
                    // of an empty array.
                    byte[] bs = Base58Check.decodeBase58Check(qr);
                    if (bs[0] != 0x41) {
                        right = false;
                    } else if (bs.length != 21) {
                        right = false;
                    }
                } catch (Exception e) {
                    right = false;
                }
                if (right) {
                    ((EditText) xo.binding.c).setText(qr);
                } else {
                    xo.showToast(xo.getString(R.string.tips_scan_right_qr));
                }
            } else if ("".equals(channel)) {
                ((EditText) xo.binding.c).setText(qr);
            } else {
                xo.showToast(xo.getString(R.string.tips_scan_right_qr));
            }
        }
    }
}
