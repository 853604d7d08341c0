package clicks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.i0_2;

import app.account.VerifyMethod;

import com.zallalio.ui.mine.cancellation.CancellationStep2Fragment;
import com.zallalio.widgets.BottomDialog;

/**
 * Clicks of the second cancellation step. Action 0 closes the step and 1 opens the popup that
 * picks how the security check is passed. The popup's own views use 2 (close), 3 (email code) and
 * any other value (Google 2FA code); both picks go on through navigateToAldaVio.
 */
public final class CancellationClickListener implements View.OnClickListener {
    public final int action;
    public final CancellationStep2Fragment fragment;

    public CancellationClickListener(CancellationStep2Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.finish();
                break;
            case 1: {
                CancellationStep2Fragment step = fragment;
                i0_2 popupBinding = i0_2.g(step.getLayoutInflater());
                // The dialog is kept on the fragment, which dismisses it after navigating.
                step.verifyDialog = new BottomDialog(step.activity, (LinearLayout) popupBinding.b, (LinearLayout) popupBinding.f_2);
                ((ImageView) popupBinding.e).setOnClickListener(new CancellationClickListener(step, 2));
                ((LinearLayout) popupBinding.c).setOnClickListener(new CancellationClickListener(step, 3));
                ((LinearLayout) popupBinding.d).setOnClickListener(new CancellationClickListener(step, 4));
                step.verifyDialog.show(view);
                break;
            }
            case 2:
                fragment.verifyDialog.dismiss();
                break;
            case 3:
                fragment.navigateToAldaVio(VerifyMethod.EMAIL);
                break;
            default:
                fragment.navigateToAldaVio(VerifyMethod.FA2);
                break;
        }
    }
}
