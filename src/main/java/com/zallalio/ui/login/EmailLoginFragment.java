/*
 * Runs the email entry step of login as an MVP fragment whose presenter is an EmailLoginPresenter.
 * initData stores an optional "email" argument, and createView inflates fragment_email_login,
 * checks each required child and packs them into an i0_2 binding. initView dereferences that
 * binding, so createView must have set it first. initView attaches ClickHandler instances with
 * indexes 0, 1 and 2 to the header target, the clear image and the next button, adds a text
 * watcher, prefills the stored email and raises the soft keyboard.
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

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.EventLog;
import com.zallalio.base.BaseMvpFragment;
import com.zallalio.base.BasePresenter;
import com.zallalio.base.BaseView;
import com.zallalio.ui.login.presenter.EmailLoginPresenter;
import com.zallalio.ui.mine.personal.BankVerifyTextWatcher;
import com.zallalio.wallet.R;

import encoding.KeyboardHelper;

import loginui.ClickHandler;
import l6.ResultDispatcher;

import helper.ActivityUtil;

public class EmailLoginFragment extends BaseMvpFragment<EmailLoginPresenter> implements BaseView {
    public i0_2 binding;
    /**
     * Starts as an empty string, so initView's setText still gets a non-null value when there are
     * no arguments or no "email" key.
     */
    public String email = "";

    public NavController navController;

    @Override
    public final void initData() {
        // The exposure event is logged before the argument check, so it fires even when no
        // arguments arrive.
        EventLog.event("login_pageexp");
        if (getArguments() == null) return;
        if (getArguments().containsKey("email")) {
            email = getArguments().getString("email");
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new EmailLoginPresenter();
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_email_login, null, false);
        // id of the view checked last, reported if it is missing
        int missingId = R.id.btn_next;
        // Each lookup first records its id in missingId, and a null result skips the rest of the
        // nested chain and reaches the throw below. For example, if btn_next is found but et_email
        // is not, missingId holds R.id.et_email and the message names that view.
        Button nextButton = (Button) ViewBindings.findChildViewById(view, R.id.btn_next);
        if (nextButton != null) {
            missingId = R.id.et_email;
            EditText emailInput = (EditText) ViewBindings.findChildViewById(view, R.id.et_email);
            if (emailInput != null) {
                missingId = R.id.header;
                View headerView = ViewBindings.findChildViewById(view, R.id.header);
                if (headerView != null) {
                    // The header is kept as a ResultDispatcher, and initView later casts its
                    // target to RelativeLayout to attach a click handler.
                    ResultDispatcher header = ResultDispatcher.bind(headerView);
                    missingId = R.id.img_clear;
                    ImageView clearView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_clear);
                    if (clearView != null) {
                        missingId = R.id.tv_tips;
                        TextView tipsView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tips);
                        if (tipsView != null) {
                            // Assumes the inflated root is a LinearLayout; any other root type
                            // fails here with ClassCastException.
                            LinearLayout root = (LinearLayout) view;
                            binding = new i0_2(root, nextButton, emailInput, header, clearView, tipsView, 7);
                            return root;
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
        ActivityUtil.prepare();
        // Navigation.findNavController searches this view and its parents and throws
        // IllegalStateException if none of them holds a NavController.
        navController = Navigation.findNavController(view);
        ((RelativeLayout) ((ResultDispatcher) binding.d).target).setOnClickListener(new ClickHandler(this, 0));


        ((EditText) binding.c).addTextChangedListener(new BankVerifyTextWatcher(2, this));
        ((EditText) binding.c).setText(email);

        // The text watcher was attached before setText, so it has already run for the prefilled
        // email by the time the keyboard is raised on the same EditText.
        KeyboardHelper.getInstance().showSoftInput(activity, (EditText) binding.c);
        ((ImageView) binding.e).setOnClickListener(new ClickHandler(this, 1));

        ((Button) binding.b).setOnClickListener(new ClickHandler(this, 2));
    }
}
