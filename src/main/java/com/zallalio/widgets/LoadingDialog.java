/*
 * Shows a loading dialog built on ImmersiveDialog that plays the loading_animation resource on its
 * iv_loading image. The animation starts once the dialog's view exists and is cancelled whenever
 * the dialog pauses, while getConfig supplies the dialog's settings.
 */
package com.zallalio.widgets;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallalio.wallet.R;

public class LoadingDialog extends com.arc.fast.immersive.ImmersiveDialog {
    public Animation loadingAnimation;

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain iv_loading; without it startAnimation below throws
        // NullPointerException.
        ImageView loadingView = view.findViewById(R.id.iv_loading);
        this.loadingAnimation = AnimationUtils.loadAnimation(this.requireActivity(), R.anim.loading_animation);
        loadingView.startAnimation(this.loadingAnimation);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The field stays null if the view was never created, hence the check before cancelling.
        if (this.loadingAnimation != null) {
            this.loadingAnimation.cancel();
        }

    }

    @Override
    public final com.arc.fast.immersive.ImmersiveDialogConfig getConfig() {
        // A new config holding the same constant values is built on each call.
        com.arc.fast.immersive.ImmersiveDialogConfig config = new com.arc.fast.immersive.ImmersiveDialogConfig();
        config.a = -1;
        config.b = -1;
        config.c = 17;
        config.e = 0;
        config.g = 0.0F;
        config.h = R.style.StyleArcFastAnimDialogScaleEnterExit;
        config.i = true;
        config.j = true;
        config.l = true;
        config.m = true;
        config.n = false;
        config.o = null;
        config.f = false;
        config.k = false;
        config.d = 0;
        return config;
    }
}
