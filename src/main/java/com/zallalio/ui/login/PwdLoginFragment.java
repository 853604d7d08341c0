/*
 * Handles the password step of email login. initData reads the email from the arguments, and
 * createView checks nine children of fragment_pwd_login and packs them with the root into a
 * FilterPanelBinding. initView shows the email, attaches PwdClickHandler instances with various
 * indexes to the header, OK, forget-password, clear, eye and verify-login views, raises the
 * keyboard on the password input and adds a BankVerifyTextWatcher tagged 3. The binding is only
 * usable after createView has run, because initView reads it directly.
 */
package com.zallalio.ui.login;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.popup.FilterPanelBinding;

import com.bumptech.glide.EventLog;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.ui.login.presenter.PwdLoginPresenter;
import com.zallalio.ui.mine.personal.BankVerifyTextWatcher;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

import encoding.KeyboardHelper;

import loginui.PwdClickHandler;
import l6.ResultDispatcher;

public class PwdLoginFragment extends BaseMvpFragment<PwdLoginPresenter> implements BaseView {
    public FilterPanelBinding binding;
    public BottomDialog passwordInput;
    /**
     * Null when no arguments are passed, in which case initView shows null in the email text.
     */
    public String email;

    public NavController navController;

    @Override
    public final void initData() {
        // Logged before the argument check, so the exposure event is recorded even without
        // arguments.
        EventLog.event("password_pageexp");
        if (getArguments() == null) return;
        this.email = getArguments().getString("email");
    }

    @Override
    public final BasePresenter createPresenter() {
        return new PwdLoginPresenter();
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_pwd_login, null, false);
        // id of the view checked last, reported if it is missing
        int missingId = R.id.btn_forget_pwd;
        // missingId is updated before each lookup, so when a child is absent the exception names
        // exactly that id and skips the remaining lookups.
        TextView forgetPwdButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_forget_pwd);
        if (forgetPwdButton != null) {
            missingId = R.id.btn_ok;
            Button okButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_ok);
            if (okButton != null) {
                missingId = R.id.btn_verify_login;
                TextView verifyLoginButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_verify_login);
                if (verifyLoginButton != null) {
                    missingId = R.id.et_pwd;
                    EditText pwdInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_pwd);
                    if (pwdInput != null) {
                        missingId = R.id.header;
                        View headerView = ViewBindings.findChildViewById(view, R.id.header);
                        if (headerView != null) {
                            ResultDispatcher header = ResultDispatcher.bind(headerView);
                            missingId = R.id.img_clear;
                            ImageView clearView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_clear);
                            if (clearView != null) {
                                missingId = R.id.img_eye;
                                ImageView eyeView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_eye);
                                if (eyeView != null) {
                                    missingId = R.id.tv_email;
                                    TextView emailView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_email);
                                    if (emailView != null) {
                                        missingId = R.id.tv_tips;
                                        TextView tipsView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tips);
                                        if (tipsView != null) {
                                            // Assumes the layout root is a LinearLayout.
                                            LinearLayout root = (LinearLayout) view;
                                            binding = new FilterPanelBinding(root, forgetPwdButton, okButton,
                                                    verifyLoginButton, pwdInput, header, clearView, eyeView, emailView,
                                                    tipsView);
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
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void initView(View view) {
        // Throws IllegalStateException if neither this view nor any of its parents holds a
        // NavController.
        navController = Navigation.findNavController(view);
        ((RelativeLayout) ((ResultDispatcher) binding.header).target).setOnClickListener(new PwdClickHandler(this, 0));
        ((TextView) binding.emailView).setText(this.email);

        // These fields are used directly without casts, unlike the ones around them, so they are
        // declared with a View type that already has setOnClickListener.
        binding.okButton.setOnClickListener(new PwdClickHandler(this, 3));
        binding.forgetPwdButton.setOnClickListener(new PwdClickHandler(this, 4));
        ((ImageView) binding.clearView).setOnClickListener(new PwdClickHandler(this, 5));
        // The keyboard is raised before the password text watcher is added below.
        KeyboardHelper.getInstance().showSoftInput(activity, (EditText) binding.pwdInput);
        ((ImageView) binding.eyeView).setOnClickListener(new PwdClickHandler(this, 6));
        ((EditText) binding.pwdInput).addTextChangedListener(new BankVerifyTextWatcher(3, this));
        // The handler indexes 3 to 8 select different actions inside PwdClickHandler, and this one
        // is tied to the verification-code login button.
        binding.verifyLoginButton.setOnClickListener(new PwdClickHandler(this, 7));
        ((ImageView) binding.clearView).setOnClickListener(new PwdClickHandler(this, 8));
    }

}
