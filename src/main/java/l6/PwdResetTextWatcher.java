package l6;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.locale.TextWatcherAdapter;
import app.util.AppUtils;

import com.zallalio.ui.login.PwdResetFragment;

/**
 * Watches the two password fields of the reset screen. Both refresh the rule checkboxes and the
 * OK button; kind 1 (the confirm field) also hides a shown mismatch error.
 */
public final class PwdResetTextWatcher extends TextWatcherAdapter {
    public final int kind;
    public final PwdResetFragment fragment;

    public PwdResetTextWatcher(PwdResetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        PwdResetFragment fragment = this.fragment;
        if (this.kind != 0) {
            ((TextView) fragment.binding.tvError).setVisibility(View.GONE);
        }
        // The rules are read from the new password field whichever field changed.
        String password = ((EditText) fragment.binding.newPwd).getText().toString();
        ((CheckBox) fragment.binding.numberLenBox).setChecked(password.length() >= 8);
        ((CheckBox) fragment.binding.letterBox).setChecked(AppUtils.hasMixedCase(password));
        ((CheckBox) fragment.binding.numberBox).setChecked(password.matches(".*\\d.*"));
        ((Button) fragment.binding.btnOk).setEnabled(fragment.isFormValid());
    }
}
