/*
 * Dispatches every click on the crypto address book screen by the action code given at
 * construction. 0 asks to confirm deletion, 1 dismisses the loading state, 2 closes the screen, 3
 * prepares the network list, 4 saves the entry, and any other code starts a QR scan once a network
 * is chosen. Saving adds a new entry when bookId is null and otherwise only edits the remark. Both
 * kinds of save send a JSON body and use BookCryptoCallback, whose code (0 add, 1 modify, 2
 * channel list) tells the requests apart.
 */
package app.ui.addressbook;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.address.BookCryptoView;
import app.listener2.UiTask;
import app.mine.callback.BookCryptoCallback;
import app.util.ResultParser;
import encoding.KeyboardHelper;

import com.journeyapps.barcodescanner.ScanOptions;
import com.zallalio.bean.Channel;
import com.zallalio.net.AppApi;
import com.zallalio.ui.common.ScanActivity;
import com.zallalio.ui.mine.addressbook.BookCryptoFragment;
import com.zallalio.ui.mine.presenter.BookCryptoPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BookCryptoClickListener implements View.OnClickListener {
    public final int action;
    public final BookCryptoFragment fragment;

    public BookCryptoClickListener(BookCryptoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                BookCryptoFragment crypto = fragment;
                // The dialog's callback is BookCryptoResultListener, whose onDismiss deletes the
                // entry by bookId.
                CommonDialog dialog = new CommonDialog(crypto.activity, crypto.getString(R.string.tips_del_confirm), new BookCryptoResultListener(crypto));
                dialog.show();
                break;
            case 1:
                fragment.loadingState.dismiss();
                break;
            case 2:
                fragment.finish();
                break;
            case 3:
                BookCryptoFragment hand = fragment;
                // Hides the keyboard from the address field before the network list is shown.
                KeyboardHelper.getInstance().hideKeyboard(hand.activity, (EditText) hand.binding.c);
                hand.updateSubmitState();
                BookCryptoPresenter presenter = (BookCryptoPresenter) hand.presenter;
                // If the presenter has no channel list yet, one is requested from the server with
                // callback code 2. Otherwise the existing list is shown at once through UiTask 6.
                if (presenter.addresses == null || presenter.addresses.isEmpty()) {
                    BookCryptoView v = presenter.getAddressView();
                    v.showLoading();
                    AppApi.instance.getChannelList(null, new BookCryptoCallback(presenter, 2));
                } else {
                    BookCryptoView v = presenter.getAddressView();
                    final List<Channel> ce = presenter.addresses;
                    // The view returned by the presenter is the fragment itself, and it is cast
                    // back here to reach closeLoading and runOnUiThread.
                    final BookCryptoFragment fragment = (BookCryptoFragment) ((Object) v);
                    fragment.closeLoading();
                    Runnable task = new UiTask(6, fragment, ce);
                    fragment.runOnUiThread(task);
                }
                break;
            case 4:
                BookCryptoFragment book = fragment;
                // A null bookId means a new entry, so remark, address and network text are all
                // sent.
                if (book.bookId == null) {
                    String remark = ((EditText) book.binding.d).getText().toString();
                    String address = ((EditText) book.binding.c).getText().toString();
                    String channel = ((TextView) book.binding.g).getText().toString();
                    BookCryptoPresenter mPresenter1 = (BookCryptoPresenter) book.presenter;
                    Map<String, Object> param = new HashMap<>();
                    param.put("remark", remark);
                    param.put("channel", channel);
                    param.put("address", address);
                    BookCryptoView v = mPresenter1.getAddressView();
                    v.showLoading();
                    AppApi.instance.addCryptoAddressBook(ResultParser.gson.toJson(param), new BookCryptoCallback(mPresenter1, 0));
                } else {
                    // When editing, only the id and the new remark are sent; the address and
                    // network are not included.
                    String remark = ((EditText) book.binding.d).getText().toString();
                    BookCryptoPresenter presenter2 = (BookCryptoPresenter) book.presenter;
                    Integer id = book.bookId;
                    Map<String, Object> param = new HashMap<>();
                    param.put("", id);
                    param.put("remark", remark);
                    BookCryptoView v = presenter2.getAddressView();
                    v.showLoading();
                    AppApi.instance.modifyCryptoAddressBook(ResultParser.gson.toJson(param), new BookCryptoCallback(presenter2, 1));
                }
                break;
            default:
                BookCryptoFragment cur = fragment;
                // A network must be chosen first, because the scan result is checked against the
                // network text.
                if (TextUtils.isEmpty(((TextView) cur.binding.g).getText())) {
                    cur.showToast(cur.getString(R.string.tips_select_network));
                } else {
                    // start scanning
                    ScanOptions integrator = new ScanOptions();
                    // The scan is limited to QR codes on camera 0, with no beep and the barcode
                    // image kept in the result.
                    List<String> ref = Arrays.asList("QR_CODE");
                    integrator.setDesiredBarcodeFormats(ref);
                    integrator.setPrompt("Scan a barcode");
                    Class<ScanActivity> captureActivityClass = ScanActivity.class;
                    integrator.setCaptureActivity(captureActivityClass);
                    integrator.setCameraId(0);
                    integrator.setBeepEnabled(false);
                    integrator.setBarcodeImageEnabled(true);
                    androidx.activity.result.ActivityResultLauncher scanLauncher = cur.scanLauncher;
                    scanLauncher.launch(integrator);
                }
        }
    }
}
