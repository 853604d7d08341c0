/*
 * Adds or edits one fiat bank-account entry in the address book. Without a "data" argument it
 * creates a new entry. With one, it loads entry bookId and shows a delete icon. initView wires the
 * header, area picker and confirm button, and attaches watchers so edits call back into the
 * fragment. updateSubmitState decides the confirm button from the review status, the chosen region
 * and six text fields. The result callbacks close loading and toast. setEmptyState also broadcasts
 * "com.zallalio.update.book" to refresh AddressBookFragment.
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.activity.result.contract.ActivityResultContracts;

import app.popup.FilterPanelBinding;
import app.ui.addressbook.BookFiatClickListener;
import app.ui.addressbook.BookFiatResultListener;
import app.ui.addressbook.BookFiatRunnable;
import app.ui.addressbook.BookFiatTextWatcher;
import app.listener2.UiTask;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.account.AuditStatus;
import app.address.BookFiatView;

import com.zallalio.base.BookFragment;
import com.zallalio.bean.AddressBook;
import com.zallalio.ui.mine.presenter.BookBasePresenter;
import com.zallalio.ui.mine.presenter.BookFiatPresenter;
import com.zallalio.wallet.R;

import helper.ActivityUtil;

import country.Country;

public class BookFiatFragment extends BookFragment<BookFiatPresenter> implements BookFiatView {
    public FilterPanelBinding binding;
    /**
     * Null means a new entry; set only when the "data" argument is present.
     */
    public Integer bookId;
    /**
     * Defaults to 0. While it equals AuditStatus.PROC's code, updateSubmitState keeps the confirm
     * button disabled.
     */
    public int status;

    /**
     * One shared instance is attached to the account, bank and payee fields, so they all use the
     * same watcher variant 1. The remark field gets its own variant 0 instance.
     */
    public final BookFiatTextWatcher textWatcher = new BookFiatTextWatcher(this, 1);
    /**
     * Registered during construction, before the fragment is created, as the Activity Result API
     * requires. Results go to BookFiatResultListener.
     */
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new BookFiatResultListener(this));
    /**
     * Must be non-null for the confirm button to be enabled.
     */
    public Country regionPicker;

    @Override
    public final void initData() {
        if (getArguments() == null) return;
        if (getArguments().containsKey("data")) {
            bookId = getArguments().getInt("data");
        }
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_book_fiat, null, false);
        // id follows the lookup in progress, so the exception names the first missing view.
        int id = R.id.btn_ok;
        Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            id = R.id.et_account_name;
            EditText etAccountName = (EditText) ViewBindings.findChildViewById(view, R.id.et_account_name);
            if (etAccountName != null) {
                id = R.id.et_account_no;
                EditText etAccountNo = (EditText) ViewBindings.findChildViewById(view, R.id.et_account_no);
                if (etAccountNo != null) {
                    id = R.id.et_bank_name;
                    EditText etBankName = (EditText) ViewBindings.findChildViewById(view, R.id.et_bank_name);
                    if (etBankName != null) {
                        id = R.id.et_bank_swift;
                        EditText etBankSwift = (EditText) ViewBindings.findChildViewById(view, R.id.et_bank_swift);
                        if (etBankSwift != null) {
                            id = R.id.et_payee_address;
                            EditText etPayeeAddress = (EditText) ViewBindings.findChildViewById(view, R.id.et_payee_address);
                            if (etPayeeAddress != null) {
                                id = R.id.et_remark;
                                EditText etRemark = (EditText) ViewBindings.findChildViewById(view, R.id.et_remark);
                                if (etRemark != null) {
                                    id = R.id.header;
                                    View headerView = ViewBindings.findChildViewById(view, R.id.header);
                                    if (headerView != null) {
                                        i0_2 header = i0_2.b(headerView);
                                        id = R.id.tv_area;
                                        TextView tvArea = (TextView) ViewBindings.findChildViewById(view, R.id.tv_area);
                                        if (tvArea != null) {
                                            id = R.id.tv_count;
                                            TextView tvCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count);
                                            if (tvCount != null) {
                                                // The root must be a LinearLayout or the cast
                                                // throws.
                                                LinearLayout root = (LinearLayout) view;
                                                binding = new FilterPanelBinding(root, btnOk, etAccountName,
                                                        etAccountNo, etBankName, etBankSwift, etPayeeAddress,
                                                        etRemark, header, tvArea, tvCount);
                                                return root;
                                            }
                                        }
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
        ((RelativeLayout) ((i0_2) binding.header).b).setOnClickListener(new BookFiatClickListener(this, 0));
        if (bookId == null) {
            ((TextView) ((i0_2) binding.header).f_2).setText(R.string.title_add_book_fiat);
        } else {
            ((TextView) ((i0_2) binding.header).f_2).setText(R.string.title_edit_book_fiat);
            // Only edit mode loads the stored entry; the result arrives through showAddressBook.
            presenter.loadAddressBookDetail(bookId);

            ((ImageView) ((i0_2) binding.header).c).setVisibility(View.VISIBLE);
            ((ImageView) ((i0_2) binding.header).c).setImageResource(R.drawable.ic_delete);
            ((ImageView) ((i0_2) binding.header).c).setOnClickListener(new BookFiatClickListener(this, 1));
        }
        // The area text opens the region choice (variant 2), and the confirm button uses variant
        // 3.
        binding.tvArea.setOnClickListener(new BookFiatClickListener(this, 2));
        binding.btnOk.setOnClickListener(new BookFiatClickListener(this, 3));

        ((EditText) binding.etRemark).addTextChangedListener(new BookFiatTextWatcher(this, 0));
        ((EditText) binding.etAccountName).addTextChangedListener(textWatcher);
        ((EditText) binding.etAccountName).addTextChangedListener(textWatcher);
        ((EditText) binding.etAccountNo).addTextChangedListener(textWatcher);
        ((EditText) binding.etBankName).addTextChangedListener(textWatcher);
        ((EditText) binding.etBankSwift).addTextChangedListener(textWatcher);
        ((EditText) binding.etPayeeAddress).addTextChangedListener(textWatcher);
        // The fiat account name is requested only after all listeners are attached.
        ActivityUtil.execute(new BookFiatResultListener(this));
    }

    @Override
    public final BookBasePresenter createPresenter() {
        return new BookFiatPresenter();
    }

    @Override
    public final void setLoading(boolean show) {
        // Loading is closed first. true shows the save-failure toast and false shows the
        // delete-failure toast.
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
        // Runs for both outcomes, so after a save or a delete the runnable is posted and
        // AddressBookFragment's receiver for this action is notified.
        runOnUiThread(new BookFiatRunnable(this, 0));
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.zallalio.update.book"));
    }

    @Override
    public final void showAddressBook(AddressBook addressBook) {
        closeLoading();
        // A null entry only ends the loading state; nothing is filled in.
        if (addressBook == null) return;
        runOnUiThread(new UiTask(8, this, addressBook));
    }

    // Enables the confirm button only when the book is not in review, an area is chosen and every field is filled in
    public final void updateSubmitState() {
        boolean enabled = true;
        // The review check comes first and overrides everything else: while the status equals
        // PROC's code, the button stays disabled even with every field filled.
        if (status == AuditStatus.PROC.getCode()) {
            binding.btnOk.setEnabled(false);
            return;
        }
        String name = ((EditText) binding.etRemark).getText().toString();
        // With no region chosen, the button is disabled before any field text is checked.
        if (regionPicker == null) {
            binding.btnOk.setEnabled(false);
            return;
        }
        // Six texts in a fixed order: remark, account name, account number, bank name, bank swift
        // and payee address. For example, if everything is filled except the bank swift, the loop
        // stops at i = 4 and the button is disabled. Text made of spaces counts as filled.
        String[] texts = new String[]{name, ((EditText) binding.etAccountName).getText().toString(),
                ((EditText) binding.etAccountNo).getText().toString(),
                ((EditText) binding.etBankName).getText().toString(),
                ((EditText) binding.etBankSwift).getText().toString(),
                ((EditText) binding.etPayeeAddress).getText().toString()};
        View button = binding.btnOk;
        for (int i = 0; i < 6; i++) {
            if (TextUtils.isEmpty(texts[i])) {
                enabled = false;
                break;
            }
        }
        button.setEnabled(enabled);
    }
}
