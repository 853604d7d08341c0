package com.common.widgets.timepicker;

import android.animation.ValueAnimator;

import com.zallalio.ui.home.transfer.TransferFragment;
import com.zallalio.widgets.LoginButton;

/**
 * Moves a CircleProgressBar with an animator that counts 0 to 100. kind 2: the rate countdown of
 * a TransferFragment; kind 3 (and any other): the loading ring of a LoginButton.
 */
public final class DispatchUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public DispatchUpdateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        switch (kind) {
            case 2:
                ((TransferFragment) target).binding.progressBar.setProgress(value);
                break;
            default:
                ((LoginButton) target).progressBar.setProgress(value);
                break;
        }
    }
}
