/*
 * Runs the first step of bank verification. createView inflates the layout, checks that each
 * required view exists and keeps them in a binding object. initView logs a page event and stores
 * the navigation controller. It also attaches a countdown timer to one text view, four indexed
 * click listeners and two text watchers. The static updateButtonState reads the current field
 * contents to enable or disable the button.
 */
package com.zallalio.ui.mine.personal;

import androidx.viewbinding.ViewBindings;
import app.adapter.DispatchCallback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.b0_2;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.navigation.NavController;

import com.common.widgets.VerifyCountDownTimer;
import com.zallalio.base.BaseFragment;
import com.zallalio.wallet.R;

import country.Country;

public class BankVerifyStep1Fragment extends BaseFragment {
    public b0_2 binding;
    public NavController navController;
    public VerifyCountDownTimer verifyCodeTimer;
    public Country loadingDialog;
    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. Launch results are handed to a DispatchCallback built
     * with tag 3 and this fragment.
     */
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new DispatchCallback(3, this));
    @Override
    public final void initData() {

    }

    @Override
    public final View createView() {
        // Inflated without a parent. The root is then cast to LinearLayout when the binding is
        // built.
        View view = getLayoutInflater().inflate(R.layout.fragment_bank_verify_step1, null, false);
        // i always holds the ID currently being looked up, so the exception at the end names the
        // first missing view. For example, if et_code is absent, the lookup stops there and the
        // message carries the resource name of et_code.
        int i = R.id.btn;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn);
        if (button != null) {
            i = R.id.et_code;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_code);
            if (editText != null) {
                i = R.id.et_phone;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.et_phone);
                if (editText2 != null) {
                    i = R.id.header;
                    View header = ViewBindings.findChildViewById(view, R.id.header);
                    if (header != null) {
                        i0_2 btnBack = i0_2.b(header);
                        i = R.id.tv_code;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_code);
                        if (textView != null) {
                            i = R.id.tv_get_verify_code;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_get_verify_code);
                            if (textView2 != null) {
                                // Only reached when all six child views were found. Otherwise
                                // control falls through to the exception.
                                binding = new b0_2((LinearLayout) view, button, editText, editText2, btnBack, textView, textView2);
                                return view;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void initView(View view) {
        // 埋点
        com.bumptech.glide.EventLog.event("bank_message_pageexp");

        // Looks up the controller from the view's position under a navigation host and keeps it in
        // a field, so later code does not have to look it up again.
        navController = androidx.navigation.Navigation.findNavController(view);

        ((TextView) ((i0_2) binding.d).f_2).setText(R.string.title_bank_verify);
        ((RelativeLayout) ((i0_2) binding.d).b).setOnClickListener(new BankVerifyStep1ClickListener(this,0));
        // A new timer is built each time the view is initialized, and it replaces any earlier
        // reference held in the field.
        verifyCodeTimer = new VerifyCountDownTimer(activity, (TextView) binding.f);
        ((TextView) binding.f).setOnClickListener(new BankVerifyStep1ClickListener(this,1));
        ((Button) binding.a).setOnClickListener(new BankVerifyStep1ClickListener(this,2));
        ((TextView) binding.e).setOnClickListener(new BankVerifyStep1ClickListener(this,3));
        ((EditText) binding.b).addTextChangedListener(new BankVerifyStep1TextWatcher(this,0));
        ((EditText) binding.c).addTextChangedListener(new BankVerifyStep1TextWatcher(this,1));
    }

    /**
     * Hands the two strings to a task posted through runOnUiThread, so callers on any thread can
     * use this method.
     */
    public void showMessage(String str, String str2) {
        runOnUiThread(new androidx.emoji2.text.ResultUiTask(this, str, str2, 4));
    }

    /**
     * Enables the button only when three checks pass in order, and returns at the first one that
     * fails. The first text view read must contain "+", the first edit text must hold exactly six
     * characters, and the second edit text must not be empty. For example, a code of "12345"
     * disables the button even when the phone field is filled.
     */
    public static void updateButtonState(BankVerifyStep1Fragment bankVerifyFragmentStep1) {
        CharSequence text = ((TextView) bankVerifyFragmentStep1.binding.e).getText();
        boolean contains = text.toString().contains("+");
        if (!contains) {
            ((Button)bankVerifyFragmentStep1.binding.a).setEnabled(false);
            return;
        }
        String code = ((EditText) bankVerifyFragmentStep1.binding.b).getText().toString();
        if(TextUtils.isEmpty(code) || code.length() != 6) {
            ((Button)bankVerifyFragmentStep1.binding.a).setEnabled(false);
            return;
        }
        String phone = ((EditText) bankVerifyFragmentStep1.binding.c).getText().toString();

        // Reached only after the first two checks pass, so the phone field alone decides the final
        // state here.
        boolean enabled = !TextUtils.isEmpty(phone);
        ((Button)bankVerifyFragmentStep1.binding.a).setEnabled(enabled);
    }

}
