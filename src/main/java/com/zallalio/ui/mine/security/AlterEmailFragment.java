/*
 * Drives an email change form. initData picks up optional earlier verification data from the
 * arguments, and createView inflates the layout and checks its required views. initView wires the
 * header back action, a text watcher on the edit field and the confirm button's click listener.
 */
package com.zallalio.ui.mine.security;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.NavController;

import androidx.navigation.Navigation;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.OldVerifyInfo;
import com.zallalio.ui.mine.personal.BankVerifyTextWatcher;
import com.zallalio.ui.mine.presenter.EmailPresenter;
import com.zallalio.wallet.R;

import java.io.Serializable;

import app.popup.FormViews;
import listeners.AlterEmailClickListener;

public class AlterEmailFragment extends BaseMvpFragment<EmailPresenter> implements BaseView {
    public NavController navController;

    /**
     * Stays null when there are no arguments, the key is absent or the stored value is null.
     */
    public OldVerifyInfo oldVerifyInfo;

    public FormViews binding;

    @Override
    public final BasePresenter createPresenter() {
        return new EmailPresenter();
    }

    @Override
    public final void initData() {
        // With no arguments bundle at all, every field keeps its default value.
        if (getArguments() == null) {
            return;
        }
        if (getArguments().containsKey("old_sec_data")) {
            Serializable data = getArguments().getSerializable("old_sec_data");
            if (data != null) {
                // The cast requires an OldVerifyInfo; a Serializable of any other type throws
                // ClassCastException here.
                oldVerifyInfo = (OldVerifyInfo) data;
            }
        }
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_email_alter, null, false);
        // Every required view is looked up in turn; the first one missing is reported
        int missingId = R.id.btn_ok;
        Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            missingId = R.id.et_email;
            EditText etEmail = (EditText) ViewBindings.findChildViewById(view, R.id.et_email);
            if (etEmail != null) {
                missingId = R.id.header;
                // The header is an included layout wrapped by i0_2.b, and that wrapper, not the
                // raw view, goes into the binding.
                View headerView = ViewBindings.findChildViewById(view, R.id.header);
                if (headerView != null) {
                    i0_2 header = i0_2.b(headerView);
                    missingId = R.id.tv_error;
                    TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                    if (tvError != null) {
                        missingId = R.id.tv_tips;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_tips) != null) {
                            missingId = R.id.tv_title;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_title) != null) {
                                // tv_tips and tv_title are only checked for presence; the binding
                                // keeps the root, button, edit field, header and error text.
                                LinearLayout root = (LinearLayout) view;
                                binding = new FormViews(root, btnOk, etEmail, header, tvError);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // Throwing here means initView never runs against a partly built binding.
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        // Navigation.findNavController throws IllegalStateException when the view is not inside a
        // navigation host, so this must run on an attached view.
        navController = Navigation.findNavController(view);

        ((RelativeLayout) binding.imageViewArrow.b).setOnClickListener(new AlterEmailClickListener(this, 0));
        // The watcher is created with tag 6 and this fragment, so it reacts to every edit of the
        // field.
        binding.editText.addTextChangedListener(new BankVerifyTextWatcher(6, this));
        // The confirm listener uses index 1; the header back listener above uses index 0 with the
        // same listener class.
        binding.buttonSpinner.setOnClickListener(new AlterEmailClickListener(this, 1));
    }
}
