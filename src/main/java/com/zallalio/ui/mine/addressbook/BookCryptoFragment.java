/*
 * Adds or edits one crypto address-book entry. Without a "data" argument it creates a new entry.
 * With one, it loads entry bookId through the presenter and shows a delete icon. createView fills
 * the binding, initView wires click listeners and text watchers to it, and updateSubmitState keeps
 * the confirm button in step with the inputs. The view callbacks setLoading, setEmptyState and
 * showAddressBook each close loading first. setEmptyState always broadcasts
 * "com.zallalio.update.book", which AddressBookFragment listens for.
 */
package com.zallalio.ui.mine.addressbook;

import androidx.viewbinding.ViewBindings;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.UiStepTask;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.Navigation;

import app.ui.addressbook.BookCryptoClickListener;
import app.ui.addressbook.BookCryptoResultListener;
import app.ui.addressbook.BookCryptoTextWatcher;
import app.listener2.UiTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zallalio.base.BookFragment;
import com.zallalio.bean.AddressBook;
import com.zallalio.ui.mine.presenter.BookBasePresenter;
import com.zallalio.ui.mine.presenter.BookCryptoPresenter;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;
import com.journeyapps.barcodescanner.ScanContract;

import app.address.BookCryptoView;

public class BookCryptoFragment extends BookFragment<BookCryptoPresenter> implements BookCryptoView {
    public com.google.android.material.datepicker.c_2 binding;
    /**
     * Null means a new entry is being added; it is set only when the "data" argument is present.
     */
    public Integer bookId;

    /**
     * Registered in a field initializer, so it happens during construction, before the fragment is
     * created, as the Activity Result API requires. Scan results go to BookCryptoResultListener.
     */
    public final ActivityResultLauncher scanLauncher = registerForActivityResult(new ScanContract(),
            new BookCryptoResultListener(this));
    public BottomDialog loadingState;

    @Override
    public final void initData() {
        if (getArguments() == null) return;
        if (getArguments().containsKey("data")) {
            bookId = getArguments().getInt("data");
        }
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_book_crypto, null, false);
        // id follows the lookup in progress so the exception names the first missing view.
        int id = R.id.btn_ok;
        Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            id = R.id.et_address;
            EditText etAddress = (EditText) ViewBindings.findChildViewById(view, R.id.et_address);
            if (etAddress != null) {
                id = R.id.et_remark;
                EditText etRemark = (EditText) ViewBindings.findChildViewById(view, R.id.et_remark);
                if (etRemark != null) {
                    id = R.id.header;
                    View headerView = ViewBindings.findChildViewById(view, R.id.header);
                    if (headerView != null) {
                        i0_2 header = i0_2.b(headerView);
                        id = R.id.img_scan;
                        ImageView imgScan = (ImageView) ViewBindings.findChildViewById(view, R.id.img_scan);
                        if (imgScan != null) {
                            id = R.id.tv_address_err;
                            // tv_address_err is only checked for presence and is not passed to the
                            // binding.
                            if (ViewBindings.findChildViewById(view, R.id.tv_address_err) != null) {
                                id = R.id.tv_channel;
                                TextView tvChannel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_channel);
                                if (tvChannel != null) {
                                    id = R.id.tv_count;
                                    TextView tvCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count);
                                    if (tvCount != null) {
                                        // The root must be a LinearLayout or the cast throws.
                                        LinearLayout root = (LinearLayout) view;
                                        binding = new com.google.android.material.datepicker.c_2(root, btnOk,
                                                etAddress, etRemark, header, imgScan, tvChannel, tvCount);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        // The result is discarded. The only effect is that the call throws IllegalStateException
        // when the view has no NavController.
        Navigation.findNavController(view);
        if (bookId == null) {
            ((TextView) ((i0_2) binding.e).f_2).setText(R.string.title_add_book_crypto);
        } else {
            ((TextView) ((i0_2) binding.e).f_2).setText(R.string.title_edit_book_crypto);
            // Only edit mode loads the stored entry; the presenter's answer comes back through
            // showAddressBook.
            presenter.loadAddressBookDetail(bookId);

            ((ImageView) ((i0_2) binding.e).c).setVisibility(View.VISIBLE);
            ((ImageView) ((i0_2) binding.e).c).setImageResource(R.drawable.ic_delete);
            ((ImageView) ((i0_2) binding.e).c).setOnClickListener(new BookCryptoClickListener(this, 0));
        }
        ((RelativeLayout) ((i0_2) binding.e).b).setOnClickListener(new BookCryptoClickListener(this, 2));
        ((TextView) binding.g).setOnClickListener(new BookCryptoClickListener(this, 3));
        ((Button) binding.b).setOnClickListener(new BookCryptoClickListener(this, 4));
        ((ImageView) binding.f).setOnClickListener(new BookCryptoClickListener(this, 5));

        ((EditText) binding.c).addTextChangedListener(new BookCryptoTextWatcher(this, 0));
        ((EditText) binding.d).addTextChangedListener(new BookCryptoTextWatcher(this, 1));
    }

    @Override
    public final BookBasePresenter createPresenter() {
        return new BookCryptoPresenter();
    }

    @Override
    public final void setLoading(boolean show) {
        // Loading is closed before the toast. true picks the save-failure text and false picks the
        // delete-failure text.
        closeLoading();
        if (show) {
            showToast(getString(R.string.tips_save_fail));
        } else {
            showToast(getString(R.string.tips_del_fail));
        }
    }

    @Override
    public final void setEmptyState(boolean success) {
        closeLoading();
        if (success) {
            showToast(getString(R.string.tips_save_success));
        } else {
            showToast(getString(R.string.tips_del_success));
        }
        // Runs whatever the flag is, so both a successful save and a successful delete post the UI
        // step and notify the address book list through the local broadcast.
        runOnUiThread(new UiStepTask(22, this));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.zallalio.update.book"));
    }

    @Override
    public final void showAddressBook(AddressBook addressBook) {
        closeLoading();
        // A null entry only ends the loading state; no fields are filled.
        if (addressBook == null) return;
        runOnUiThread(new UiTask(7, this, addressBook));
    }

    // Enables the confirm button only when every required field is filled in
    public final void updateSubmitState() {
        // Starts enabled and turns disabled at the first empty text. For example, if only the
        // second text is empty, the loop stops at i = 1 and the button is disabled.
        // TextUtils.isEmpty counts null and "" as empty, so text made of spaces still counts as
        // filled.
        boolean enabled = true;
        String[] texts = new String[]{((EditText) binding.d).getText().toString(),
                ((EditText) binding.c).getText().toString(), ((TextView) binding.g).getText().toString()};
        View button = (Button) binding.b;
        for (int i = 0; i < 3; i++) {
            if (TextUtils.isEmpty(texts[i])) {
                enabled = false;
                break;
            }
        }
        button.setEnabled(enabled);
    }
}
