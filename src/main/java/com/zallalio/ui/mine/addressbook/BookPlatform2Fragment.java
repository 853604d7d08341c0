/*
 * Shows the second screen of the address-book platform flow, either to add a new entry or to edit
 * and delete an existing one. initData reads an optional integer "data" (the entry id) and an
 * optional serializable "account" from the fragment arguments, and initView chooses a mode from
 * them. With no id, the header shows the add title and the account's name, account and id fill the
 * form; with an id, the presenter loads the entry and the header shows a delete icon. The
 * presenter reports back through showAddressBook, setLoading (failure messages) and setEmptyState
 * (success messages plus an update broadcast).
 */
package com.zallalio.ui.mine.addressbook;

import androidx.viewbinding.ViewBindings;
import holders.MinePersonalBinding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.zallalio.base.BookFragment;
import com.zallalio.bean.AddressBook;
import com.zallalio.bean.rsp.PlatformUserInfo;
import com.zallalio.ui.mine.personal.BankVerifyTextWatcher;
import com.zallalio.ui.mine.presenter.BookBasePresenter;
import com.zallalio.ui.mine.presenter.BookPlatform2Presenter;
import com.zallalio.wallet.R;

import booklisteners.BookPlatform2ClickListener;

import app.listener2.UiTask;

import app.address.BookPlatform2View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class BookPlatform2Fragment extends BookFragment<BookPlatform2Presenter> implements BookPlatform2View {

    public MinePersonalBinding binding;
    /**
     * Null means add mode and non-null means edit mode; it is set only when the arguments contain
     * "data".
     */
    public Integer dataId;
    /**
     * Read only in add mode, so an add-mode launch must pass "account" or initView fails when
     * calling account.getUserName().
     */
    public PlatformUserInfo account;

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_book_platform2, null, false);
        // As in the other form screens, id tracks the current lookup so that the exception names
        // the view that was missing.
        int id = R.id.btn_ok;
        Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            id = R.id.et_remark;
            EditText etRemark = (EditText) ViewBindings.findChildViewById(view, R.id.et_remark);
            if (etRemark != null) {
                id = R.id.header;
                View headerView = ViewBindings.findChildViewById(view, R.id.header);
                if (headerView != null) {
                    i0_2 header = i0_2.b(headerView);
                    id = R.id.tv_account;
                    TextView tvAccount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_account);
                    if (tvAccount != null) {
                        id = R.id.tv_count;
                        TextView tvCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_count);
                        if (tvCount != null) {
                            id = R.id.tv_error;
                            // tv_error only has to exist; it is not kept in the binding.
                            if (ViewBindings.findChildViewById(view, R.id.tv_error) != null) {
                                id = R.id.tv_id;
                                TextView tvId = (TextView) ViewBindings.findChildViewById(view, R.id.tv_id);
                                if (tvId != null) {
                                    id = R.id.tv_username;
                                    TextView tvUsername = (TextView) ViewBindings.findChildViewById(view, R.id.tv_username);
                                    if (tvUsername != null) {
                                        LinearLayout root = (LinearLayout) view;
                                        binding = new MinePersonalBinding(root, btnOk, etRemark, header, tvAccount,
                                                tvCount, tvId, tvUsername);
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
        // The result is discarded; the call only checks that a NavController is reachable and
        // throws if not.
        androidx.navigation.Navigation.findNavController(view);
        ((RelativeLayout) ((i0_2) binding.header).b).setOnClickListener(new BookPlatform2ClickListener(this, 0));
        // An id of 0 still counts as edit mode, because getInt's value is boxed into a non-null
        // Integer.
        if (dataId == null) {
            ((TextView) ((i0_2) binding.header).f_2).setText(R.string.title_add_book_platform);
            ((TextView) binding.tvUsername).setText(account.getUserName());
            ((TextView) binding.tvAccount).setText(account.getUserAccount());
            ((TextView) binding.tvId).setText(account.getUserId());
        } else {
            ((TextView) ((i0_2) binding.header).f_2).setText(R.string.title_edit_book_platform);
            //业务接口 - 地址簿详情
            ((BookPlatform2Presenter) presenter).loadAddressBookDetail(dataId);
            ((ImageView) ((i0_2) binding.header).c).setVisibility(View.VISIBLE);
            ((ImageView) ((i0_2) binding.header).c).setImageResource(R.drawable.ic_delete);
            ((ImageView) ((i0_2) binding.header).c).setOnClickListener(new BookPlatform2ClickListener(this, 1));
        }
        ((EditText) binding.etRemark).addTextChangedListener(new BankVerifyTextWatcher(5, BookPlatform2Fragment.this));
        ((Button) binding.btnOk).setOnClickListener(new BookPlatform2ClickListener(this, 2));
    }

    @Override
    public final void initData() {
        Bundle arguments = getArguments();
        if (arguments == null) return;
        if (arguments.containsKey("data")) {
            // getInt is guarded by containsKey, so a missing key leaves dataId null instead of
            // defaulting it to 0.
            dataId = getArguments().getInt("data");
        }
        if (arguments.containsKey("account")) {
            account = (PlatformUserInfo) getArguments().getSerializable("account");
        }
    }

    @Override
    public final BookBasePresenter createPresenter() {
        return new BookPlatform2Presenter();
    }

    @Override
    public final void showAddressBook(AddressBook addressBook) {
        // Loading is closed first, so it is cleared even when the result is null and nothing is
        // shown.
        closeLoading();
        if (addressBook == null) return;
        // The form is filled on the UI thread, because this callback may come from another thread.
        runOnUiThread(new UiTask(10, this, addressBook));
    }

    @Override
    public final void setLoading(boolean state) {
        // Despite its name, this reports a failure: true means the save failed and false means the
        // delete failed.
        closeLoading();
        if (state) {
            showToast(getString(R.string.tips_save_fail));
        } else {
            showToast(getString(R.string.tips_del_fail));
        }
    }

    @Override
    public final void setEmptyState(boolean state) {
        // Reports a success: true means the save succeeded and false means the delete succeeded.
        closeLoading();
        if (state) {
            showToast(getString(R.string.tips_save_success));
        } else {
            showToast(getString(R.string.tips_del_success));
        }
        // After either success, receivers of "com.zallalio.update.book", such as
        // BookPlatform1Fragment, are notified so they can refresh.
        runOnUiThread(new androidx.activity.UiStepTask(24, this));
        // 发送地址簿更新广播
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.zallalio.update.book"));
    }
}
