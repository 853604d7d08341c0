/*
 * Counts down 15 seconds in one-second steps, writing the remaining seconds onto a button and
 * notifying the transfer host's fragment when time runs out.
 */
package app.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.zallalio.ui.home.transfer.TransferCallback;
import com.zallalio.wallet.R;

public final class ConfirmCodeTimer extends CountDownTimer {
    public final Context context;
    public final TransferCallback transferHost;
    public final Button button;

    public ConfirmCodeTimer(Context context, Button button, TransferCallback fragment) {

        // 15000 ms in total, with a tick every 1000 ms.
        super(15000, 1000);
        this.context = context;
        this.button = button;
        this.transferHost = fragment;
    }

    @Override
    public void onFinish() {
        this.transferHost.fragment.onTimerFinished();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down, so the +1 shows a ceiling: 14.2 s left prints 15, and 0.4
        // s prints 1.
        String timer = this.context.getString(R.string.btn_transfer_confirm_timer, millisUntilFinished / 1000L + 1L);
        this.button.setText(timer);
    }
}
