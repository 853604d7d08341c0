package com.common.widgets;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zallalio.wallet.R;

/**
 * 60-second countdown on a "get code" button: while it runs the button is disabled and shows the
 * seconds left; when it finishes the button is enabled again with its original label.
 */
public final class VerifyCountDownTimer extends CountDownTimer {
    public final FragmentActivity activity;
    /**
     * The button being counted down; a screen that is rebuilt sets its new button here.
     */
    public TextView textView;
    /**
     * The text last shown on the button, e.g. "45s".
     */
    public String countText;
    /**
     * Milliseconds left at the last tick; the full duration until the first tick.
     */
    public long millisLeft = 60000L;

    public VerifyCountDownTimer(FragmentActivity activity, TextView textView) {
        // Counts down 60 seconds with one tick per second.
        super(60000L, 1000L);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        this.millisLeft = millisUntilFinished;
        // Seconds left rounded up, so 59,300 ms shows 60s and the label never reads 0s.
        this.countText = ((millisUntilFinished + 999L) / 1000L) + "s";
        this.textView.setEnabled(false);
        this.textView.setText(this.countText);
    }

    @Override
    public void onFinish() {
        this.millisLeft = 0L;
        this.textView.setEnabled(true);
        this.textView.setText(this.activity.getString(R.string.btn_get_verify_code));
    }
}
