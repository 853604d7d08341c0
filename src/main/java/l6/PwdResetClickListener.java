package l6;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.zallalio.ui.login.PwdResetFragment;
import com.zallalio.wallet.R;
import com.zallalio.widgets.BottomDialog;

/**
 * Buttons of the reset-password screen and of its verify-method popup. kind 0 closes the screen,
 * 1 and 2 show or hide the new and the confirm password, 3 checks the passwords and opens the
 * popup, 4 picks Google verification, 5 picks email verification and any other value closes the
 * popup.
 */
public final class PwdResetClickListener implements View.OnClickListener {
    public final int kind;
    public final PwdResetFragment fragment;

    public PwdResetClickListener(PwdResetFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PwdResetFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.finish();
                return;
            case 1:
                toggle((EditText) fragment.binding.newPwd, (ImageView) fragment.binding.newEye);
                return;
            case 2:
                toggle((EditText) fragment.binding.confirmPwd, (ImageView) fragment.binding.confirmEye);
                return;
            case 3: {
                if (!fragment.isFormValid()) {
                    return;
                }
                String pwd = ((EditText) fragment.binding.newPwd).getText().toString();
                String confirm = ((EditText) fragment.binding.confirmPwd).getText().toString();
                // On a mismatch only the error shows; the popup stays closed.
                if (!pwd.equals(confirm)) {
                    ((TextView) fragment.binding.tvError).setVisibility(View.VISIBLE);
                    com.bumptech.glide.d_2.shake((TextView) fragment.binding.tvError);
                    return;
                }
                // The same verify-method popup as on the account security screen. navigateToVerify
                // closes it.
                i0_2 popupBinding = i0_2.g(fragment.getLayoutInflater());
                fragment.loadingDialog = new BottomDialog(fragment.activity, (LinearLayout) popupBinding.b, (LinearLayout) popupBinding.f_2);
                ((ImageView) popupBinding.e).setOnClickListener(new PwdResetClickListener(fragment, 6));
                ((LinearLayout) popupBinding.d).setOnClickListener(new PwdResetClickListener(fragment, 4));
                ((LinearLayout) popupBinding.c).setOnClickListener(new PwdResetClickListener(fragment, 5));
                fragment.loadingDialog.show(view);
                return;
            }
            case 4:
                fragment.navigateToVerify(false);
                return;
            case 5:
                fragment.navigateToVerify(true);
                return;
            default:
                fragment.loadingDialog.dismiss();
                return;
        }
    }

    /**
     * 144: visible password, 129: hidden text password. The cursor is put back at the end.
     */
    private static void toggle(EditText input, ImageView eye) {
        if (input.getInputType() == 144) {
            input.setInputType(129);
            eye.setImageResource(R.drawable.ic_eye_closed);
        } else {
            input.setInputType(144);
            eye.setImageResource(R.drawable.ic_eye_open);
        }
        input.setSelection(input.length());
    }
}
