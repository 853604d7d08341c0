/*
 * Reacts to text changes in several input fields, choosing the behaviour from the integer type
 * given at construction and casting the stored target to the matching fragment or holder. Each
 * branch recomputes enable, visibility or counter state from the current text on every change. The
 * type and target must be paired correctly, or the cast throws ClassCastException.
 */
package com.zallalio.ui.mine.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import app.locale.TextWatcherAdapter;
import app.popup.BitStreamDecoder;

import com.zallalio.ui.login.EmailLoginFragment;
import com.zallalio.ui.login.PwdLoginFragment;
import com.zallalio.ui.mine.addressbook.BookPlatform1Fragment;
import com.zallalio.ui.mine.addressbook.BookPlatform2Fragment;
import com.zallalio.ui.mine.security.AlterEmailFragment;


import java.util.regex.Pattern;

public final class BankVerifyTextWatcher extends TextWatcherAdapter {
    /**
     * Selects the branch: 0 to 5 have their own cases, and any other value falls through to the
     * default branch.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Object target = this.target;
        switch (this.type) {
            case 0:
                ((BankVerifyStep2Fragment) target).updateSubmitButton();
                return;
            case 1:
                BitStreamDecoder bitStreamDecoder = (BitStreamDecoder) target;
                ((Button) bitStreamDecoder.bits).setEnabled(charSequence.length() > 0);
                ((TextView) bitStreamDecoder.result).setText(charSequence.length() + "/20");
                return;
            case 2:
                EmailLoginFragment emailLoginFragment = (EmailLoginFragment) target;
                ((Button) emailLoginFragment.binding.btnLogin).setEnabled(charSequence.toString().contains("@"));
                if (charSequence.length() > 0) {
                    ((ImageView) emailLoginFragment.binding.ivClear).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ImageView) emailLoginFragment.binding.ivClear).setVisibility(View.GONE);
                    return;
                }
            case 3:
                PwdLoginFragment pwdLoginFragment = (PwdLoginFragment) target;
                // The length is read from the password field rather than the changed text: "ab"
                // keeps the button off and "abc" turns it on.
                String password = ((EditText) pwdLoginFragment.binding.pwdInput).getText().toString();
                pwdLoginFragment.binding.okButton.setEnabled(password.length() > 2);
                ((TextView) pwdLoginFragment.binding.tipsView).setVisibility(View.GONE);
                if (charSequence.length() > 0) {
                    ((ImageView) pwdLoginFragment.binding.clearView).setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((ImageView) pwdLoginFragment.binding.clearView).setVisibility(View.GONE);
                    return;
                }
            case 4:
                BookPlatform1Fragment bookPlatform1Fragment = (BookPlatform1Fragment) target;
                View view = bookPlatform1Fragment.binding.buttonSpinner;
                String text = charSequence.toString();
                boolean z = false;
                if (text != null && Pattern.matches("^[a-zA-Z0-9_+&*-]+(?:\\.[a-zA-Z0-9_+&*-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,7}$", text)) {
                    z = true;
                }
                view.setEnabled(z);
                bookPlatform1Fragment.binding.textViewTitle.setVisibility(View.GONE);
                return;
            case 5:
                BookPlatform2Fragment bookPlatform2Fragment = (BookPlatform2Fragment) target;
                ((TextView) bookPlatform2Fragment.binding.tvCount).setText(charSequence.length() + "/20");
                ((Button) bookPlatform2Fragment.binding.btnOk).setEnabled(charSequence.length() > 0);
                return;
            default:
                AlterEmailFragment alterEmailFragment = (AlterEmailFragment) target;
                alterEmailFragment.binding.buttonSpinner.setEnabled(charSequence.toString().contains("@"));
                return;
        }
    }

    public BankVerifyTextWatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }
}
