/*
 * Lets the user set a new password or change an existing one, and checks the new password against
 * three rules while it is typed. initData copies fragment arguments into isNew and oldVerifyInfo.
 * createView inflates the layout and fills binding. initView then sets the title and hint from
 * isNew and attaches click listeners and text watchers to the bound views. updateButtonsState
 * recomputes the rule checkboxes and the OK button's enabled state from the two text fields.
 * initView and updateButtonsState both dereference binding, so createView must succeed before
 * either runs, and initData must run before initView for isNew to have any effect.
 */
package com.zallalio.ui.mine.security;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.bean.OldVerifyInfo;
import com.zallalio.ui.mine.presenter.PasswordPresenter;
import com.zallalio.wallet.R;

import java.io.Serializable;

import app.popup.PasswordFragmentBinding;
import app.util.AppUtils;
import listeners.PasswordClickListener;
import listeners.PasswordTextWatcher;

public class PasswordFragment extends BaseMvpFragment<PasswordPresenter> implements BaseView {

    /**
     * Null until createView finishes without throwing; every later use assumes it is set.
     */
    public PasswordFragmentBinding binding;
    /**
     * Stays true when there are no arguments or when "is_new" is absent, so set mode is the
     * default.
     */
    public boolean isNew = true;
    /**
     * Stays null unless "old_sec_data" is present and non-null; nothing in this class reads it
     * after it is stored.
     */
    public OldVerifyInfo oldVerifyInfo;


    @Override
    public final void initData() {
        // With no arguments bundle, both fields keep their initial values.
        if(getArguments() == null) return;
        isNew = getArguments().getBoolean("is_new", true);
        // The cast below throws ClassCastException if the stored Serializable is not an
        // OldVerifyInfo.
        if (getArguments().containsKey("old_sec_data")) {
            Serializable data = getArguments().getSerializable("old_sec_data");
            if (data != null) {
                oldVerifyInfo = (OldVerifyInfo) data;
            }
        }
    }

    @Override
    public final View createView() {
        // Inflated with no parent, so no container layout params apply; the root must be a
        // LinearLayout because it is cast to one below.
        View view = getLayoutInflater().inflate(R.layout.fragment_password, null, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name
        int id = R.id.btn_ok;
        Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            id = R.id.cb_letter;
            CheckBox cbLetter = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_letter);
            if (cbLetter != null) {
                id = R.id.cb_number;
                CheckBox cbNumber = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_number);
                if (cbNumber != null) {
                    id = R.id.cb_number_len;
                    CheckBox cbNumberLen = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_number_len);
                    if (cbNumberLen != null) {
                        id = R.id.et_confirm_pwd;
                        EditText etConfirmPwd = (EditText) ViewBindings.findChildViewById(view, R.id.et_confirm_pwd);
                        if (etConfirmPwd != null) {
                            id = R.id.et_new_pwd;
                            EditText etNewPwd = (EditText) ViewBindings.findChildViewById(view, R.id.et_new_pwd);
                            if (etNewPwd != null) {
                                id = R.id.header;
                                View headerView = ViewBindings.findChildViewById(view, R.id.header);
                                if (headerView != null) {
                                    i0_2 header = i0_2.b(headerView);
                                    id = R.id.img_confirm_clear;
                                    // This view is only checked for presence and is not passed
                                    // into the binding; img_new_clear and tv_tips are handled the
                                    // same way.
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_confirm_clear) != null) {
                                        id = R.id.img_confirm_eye;
                                        ImageView imgConfirmEye = (ImageView) ViewBindings.findChildViewById(view, R.id.img_confirm_eye);
                                        if (imgConfirmEye != null) {
                                            id = R.id.img_new_clear;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_new_clear) != null) {
                                                id = R.id.img_new_eye;
                                                ImageView imgNewEye = (ImageView) ViewBindings.findChildViewById(view, R.id.img_new_eye);
                                                if (imgNewEye != null) {
                                                    id = R.id.tv_m_title;
                                                    TextView tvMTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_m_title);
                                                    if (tvMTitle != null) {
                                                        id = R.id.tv_repwd_err;
                                                        TextView tvRepwdErr = (TextView) ViewBindings.findChildViewById(view, R.id.tv_repwd_err);
                                                        if (tvRepwdErr != null) {
                                                            id = R.id.tv_tips;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_tips) != null) {
                                                                LinearLayout root = (LinearLayout) view;
                                                                binding = new PasswordFragmentBinding(root, btnOk,
                                                                        cbLetter, cbNumber, cbNumberLen, etConfirmPwd,
                                                                        etNewPwd, header, imgConfirmEye, imgNewEye,
                                                                        tvMTitle, tvRepwdErr);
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id was set just before that lookup, so a
        // missing et_new_pwd yields a message naming et_new_pwd.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shares one PasswordClickListener class for the header, both eye icons and OK, told apart
     * only by the integers 0 to 3; the two text watchers are told apart by 0 and 1.
     */
    @Override
    public final void initView(View view) {
        ((RelativeLayout) ((i0_2) binding.header).b).setOnClickListener(new PasswordClickListener(this,0));

        // Only set mode replaces the new-password hint; change mode keeps whatever hint the layout
        // defines.
        if (isNew) {
            binding.tvMTitle.setText(R.string.title_set_pwd);
            ((EditText) binding.etNewPwd).setHint(R.string.hint_pwd);
        } else
            binding.tvMTitle.setText(R.string.title_alter_pwd);

        ((ImageView) binding.imgNewEye).setOnClickListener(new PasswordClickListener(this,1));
        ((ImageView) binding.imgConfirmEye).setOnClickListener(new PasswordClickListener(this,2));
        ((Button) binding.btnOk).setOnClickListener(new PasswordClickListener(this,3));

        ((EditText) binding.etNewPwd).addTextChangedListener(new PasswordTextWatcher(this,0));
        ((EditText) binding.etConfirmPwd).addTextChangedListener(new PasswordTextWatcher(this,1));
    }


    /**
     * Static and takes the fragment, so any holder of the fragment can re-run the checks. Example:
     * new password "abcDef12" has length 8, which passes the >= 8 test, and contains the digit 2,
     * which matches the regex; the letter box depends on AppUtils.hasMixedCase. With a non-empty
     * confirmation and all three boxes checked, OK is enabled.
     */
    public static void updateButtonsState(PasswordFragment passwordFragment) {
        String password = ((EditText) passwordFragment.binding.etNewPwd).getText().toString();
        String confirmPassword = ((EditText) passwordFragment.binding.etConfirmPwd).getText().toString();

        ((CheckBox) passwordFragment.binding.cbNumberLen).setChecked(password.length() >= 8);
        ((CheckBox) passwordFragment.binding.cbLetter).setChecked(AppUtils.hasMixedCase(password));
        ((CheckBox) passwordFragment.binding.cbNumber).setChecked(password.matches(".*\\d.*"));

        // The checkbox states are read back right after being set, so the button follows exactly
        // the three tests above.
        boolean cond1 = ((CheckBox) passwordFragment.binding.cbNumberLen).isChecked();
        boolean cond2 = ((CheckBox) passwordFragment.binding.cbLetter).isChecked();
        boolean cond3 = ((CheckBox) passwordFragment.binding.cbNumber).isChecked();
        // The confirmation only has to be non-empty; it is not compared with the new password
        // here.
        boolean cond4 = !confirmPassword.isEmpty();

        ((Button) passwordFragment.binding.btnOk).setEnabled(cond1 && cond2 && cond3 && cond4);
    }

    @Override
    public final BasePresenter createPresenter() {
        // Returns a fresh PasswordPresenter on each call.
        return new PasswordPresenter();
    }
}
