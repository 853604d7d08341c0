/*
 * Drives a password-reset screen. initData reads an email and a 2FA-bound flag from the fragment
 * arguments. createView inflates the layout and gathers its views into a PasswordFragmentBinding.
 * initView wires the header, both eye icons, both password fields and the OK button to listeners
 * that each get this fragment and an index. isFormValid and navigateToVerify read that binding, so
 * they need createView to have run; navigateToVerify also needs the controller that initView
 * stores.
 */
package com.zallalio.ui.login;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.account.AccountActionType;
import app.account.VerifyMethod;
import l6.PwdResetClickListener;
import l6.PwdResetTextWatcher;
import l6.ResultDispatcher;
import app.popup.PasswordFragmentBinding;
import app.util.AppUtils;

import com.zallalio.base.BaseFragment;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

public class PwdResetFragment extends BaseFragment {

    /**
     * Set once in createView. initView, isFormValid and navigateToVerify all read views through
     * it, so a call before createView throws a NullPointerException.
     */
    public PasswordFragmentBinding binding;

    public String email;

    /**
     * Only dismissed in this code. navigateToVerify skips it when it is null, so the method works
     * whether or not a dialog was ever shown.
     */
    public BottomDialog loadingDialog;

    public NavController navController;

    /**
     * Stays false when there are no arguments, and then the non-email branch of navigateToVerify
     * shows the bind tip and stops.
     */
    public boolean isBind2fa;

    @Override
    public final void initData() {
        // With no arguments, email stays null and isBind2fa stays false.
        if (getArguments() == null) {
            return;
        }

        email = getArguments().getString("email");
        isBind2fa = getArguments().getBoolean("is_bind_2fa");
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_pwd_reset, null, false);
        // id always holds the view currently being looked up, so a failed lookup leaves the right
        // name for the exception. For example, a missing cb_number ends the nesting with id ==
        // R.id.cb_number.
        int id = R.id.btn_ok;
        Button btnOk = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
        if (btnOk != null) {
            id = R.id.cb_letter;
            CheckBox letterBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_letter);
            if (letterBox != null) {
                id = R.id.cb_number;
                CheckBox numberBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_number);
                if (numberBox != null) {
                    id = R.id.cb_number_len;
                    CheckBox numberLenBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_number_len);
                    if (numberLenBox != null) {
                        id = R.id.et_confirm_pwd;
                        EditText confirmPwd = (EditText) ViewBindings.findChildViewById(view, R.id.et_confirm_pwd);
                        if (confirmPwd != null) {
                            id = R.id.et_new_pwd;
                            EditText newPwd = (EditText) ViewBindings.findChildViewById(view, R.id.et_new_pwd);
                            if (newPwd != null) {
                                id = R.id.header;
                                View headerView = ViewBindings.findChildViewById(view, R.id.header);
                                if (headerView != null) {
                                    ResultDispatcher header = ResultDispatcher.bind(headerView);
                                    id = R.id.img_confirm_clear;
                                    // Both clear icons must exist in the layout, but only their
                                    // presence is checked and neither goes into the binding.
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_confirm_clear) != null) {
                                        id = R.id.img_confirm_eye;
                                        ImageView confirmEye = (ImageView) ViewBindings.findChildViewById(view, R.id.img_confirm_eye);
                                        if (confirmEye != null) {
                                            id = R.id.img_new_clear;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_new_clear) != null) {
                                                id = R.id.img_new_eye;
                                                ImageView newEye = (ImageView) ViewBindings.findChildViewById(view, R.id.img_new_eye);
                                                if (newEye != null) {
                                                    id = R.id.tv_error;
                                                    TextView tvError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error);
                                                    if (tvError != null) {
                                                        // The layout's top element must be a LinearLayout
                                                        // for this cast to hold. The binding keeps the root
                                                        // plus ten child views.
                                                        LinearLayout root = (LinearLayout) view;
                                                        binding = new PasswordFragmentBinding(root, btnOk, letterBox, numberBox,
                                                                numberLenBox, confirmPwd, newPwd, header, confirmEye, newEye, tvError);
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
        // Reached only when some required view is absent. getResourceName turns the saved id into
        // the full name shown in the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        // findNavController throws if the view is not inside a navigation host. The listeners
        // below are told apart only by their index: 0 to 3 for the click listeners and 0 to 1 for
        // the text watchers.
        navController = Navigation.findNavController(view);
        ((RelativeLayout) ((ResultDispatcher) binding.header).target).setOnClickListener(new PwdResetClickListener(this, 0));
        ((ImageView) binding.newEye).setOnClickListener(new PwdResetClickListener(this, 1));
        ((ImageView) binding.confirmEye).setOnClickListener(new PwdResetClickListener(this, 2));
        ((EditText) binding.newPwd).addTextChangedListener(new PwdResetTextWatcher(this, 0));
        ((EditText) binding.confirmPwd).addTextChangedListener(new PwdResetTextWatcher(this, 1));
        ((Button) binding.btnOk).setOnClickListener(new PwdResetClickListener(this, 3));
    }

    /**
     * Returns true only when both fields are non-empty and all three rule boxes are checked. For
     * example, "abc123" in both fields with the length box unchecked gives false.
     */
    public final boolean isFormValid() {
        String pwd = ((EditText) binding.newPwd).getText().toString();
        String confirmPwd = ((EditText) binding.confirmPwd).getText().toString();

        return !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(confirmPwd) && ((CheckBox) binding.numberLenBox).isChecked() && ((CheckBox) binding.letterBox).isChecked() && ((CheckBox) binding.numberBox).isChecked();
    }

    /**
     * A true flag sends VerifyMethod.EMAIL without looking at isBind2fa. A false flag sends
     * VerifyMethod.FA2 only when a 2FA binding exists; otherwise it shows the bind tip and stays
     * on this screen.
     */
    public final void navigateToVerify(boolean isGoogleVerify) {
        // 关闭加载框
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (isGoogleVerify) {
            Bundle arg = LoginAldaVioFragment.createArguments(email, AccountActionType.RESET_PWD, VerifyMethod.EMAIL);
            // The new-password text is read at call time and stored under "pwd", so the verify
            // screen gets whatever the field holds right now.
            arg.putString("pwd", ((EditText) binding.newPwd).getText().toString());
            AppUtils.navigateDefault(navController, R.id.action_resetPwdFragment_to_AldaVioFragment, arg);
        } else {
            // Returns before navigating. The loading dialog was already dismissed above, so only
            // the tip remains visible.
            if (!isBind2fa) {
                showToast(getString(R.string.tips_bind_google));
                return;
            }

            Bundle arg = LoginAldaVioFragment.createArguments(email, AccountActionType.RESET_PWD, VerifyMethod.FA2);
            arg.putString("pwd", ((EditText) binding.newPwd).getText().toString());
            AppUtils.navigateDefault(navController, R.id.action_resetPwdFragment_to_AldaVioFragment, arg);
        }
    }
}
