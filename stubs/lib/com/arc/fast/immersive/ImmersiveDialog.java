// Stands in for ImmersiveDialog of the arc-fast "immersive" library (com.arc.fast.immersive, also
// named com.arc.fast.immersive.b_2 in the code), which no registry reachable here serves: a
// DialogFragment whose window is laid out from the config that getConfig() returns, over a backdrop
// window that fades in when the dialog starts and out when it is dismissed.
package com.arc.fast.immersive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ImmersiveDialog extends DialogFragment {

    /** Window holding the backdrop, added through windowManagerLazy while the backdrop shows. */
    public FrameLayout overlay;

    /** Full-size view in overlay, black at the config's opacity; its alpha fades between 0 and 1. */
    public View backdrop;

    public final Lazy<WindowManager> windowManagerLazy =
            LazyKt.lazy(() -> requireActivity().getWindowManager());

    /** The window config; subclasses override it. */
    public ImmersiveDialogConfig getConfig() {
        return new ImmersiveDialogConfig();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backdrop = new View(requireContext());
        backdrop.setAlpha(0f);
        overlay = new FrameLayout(requireContext());
        overlay.addView(backdrop, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onStart() {
        // Laid out before super.onStart() shows the dialog, so that it opens with the config's
        // size and animation.
        ImmersiveDialogConfig config = getConfig();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            applyConfig(dialog, dialog.getWindow(), config);
        }
        showBackdrop(config.g);
        super.onStart();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (overlay.getWindowToken() != null) {
            backdrop.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removed only once fully faded out, and only while still attached.
                    if (backdrop.getAlpha() == 0f && overlay.getWindowToken() != null) {
                        overlay.setVisibility(View.GONE);
                        windowManagerLazy.getValue().removeView(overlay);
                    }
                }
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fade may still run when the host goes away: the window must not outlive it.
        if (overlay != null && overlay.getWindowToken() != null) {
            backdrop.animate().cancel();
            windowManagerLazy.getValue().removeViewImmediate(overlay);
        }
    }

    private void applyConfig(Dialog dialog, Window window, ImmersiveDialogConfig config) {
        // getDecorView() first: installing the decor resets a floating window's size.
        View decorView = window.getDecorView();
        window.setBackgroundDrawable(config.o != null ? config.o : new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = config.a;
        params.height = config.b;
        params.gravity = config.c;
        params.x = config.d;
        params.y = config.e;
        params.windowAnimations = config.h;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(config.f);
        if (config.i || config.j) {
            WindowCompat.setDecorFitsSystemWindows(window, false);
        }
        if (config.i) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (config.j) {
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        Window hostWindow = requireActivity().getWindow();
        WindowInsetsControllerCompat host = WindowCompat.getInsetsController(hostWindow, hostWindow.getDecorView());
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, decorView);
        controller.setAppearanceLightStatusBars(config.l ? host.isAppearanceLightStatusBars() : config.k);
        controller.setAppearanceLightNavigationBars(config.m ? host.isAppearanceLightNavigationBars() : config.n);
    }

    private void showBackdrop(float opacity) {
        IBinder token = requireActivity().getWindow().getDecorView().getWindowToken();
        if (opacity <= 0f || token == null || overlay.getWindowToken() != null) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        params.token = token;
        backdrop.setBackgroundColor(Color.argb(Math.round(Math.min(opacity, 1f) * 255), 0, 0, 0));
        backdrop.animate().cancel();
        backdrop.setAlpha(0f);
        overlay.setVisibility(View.VISIBLE);
        windowManagerLazy.getValue().addView(overlay, params);
        backdrop.animate().alpha(1f).setListener(null).start();
    }
}
