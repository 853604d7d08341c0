package com.zallalio.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Popup whose content panel slides up from the bottom. When root and content differ, root fills
 * the window (the dimmed area of the layout) and content is the panel inside it; when they are the
 * same layout, the panel alone is shown at the bottom over a dimmed window.
 * dismiss slides the panel down first and closes the popup when the slide ends; close closes it at
 * once. The dismiss listener runs on close.
 */
public final class BottomDialog extends PopupWindow implements Runnable, View.OnClickListener {
    /**
     * Length of the slide in and the slide out, in milliseconds.
     */
    public static final long DURATION = 250L;

    public final Activity activity;
    public final LinearLayout root;
    public final LinearLayout content;
    /**
     * Set while the slide out runs, so a second dismiss does not start another one.
     */
    public boolean closing;

    public BottomDialog(Activity activity, LinearLayout root, LinearLayout content) {
        super(root, ViewGroup.LayoutParams.MATCH_PARENT,
                root == content ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.activity = activity;
        this.root = root;
        this.content = content;
        // A background is needed for the back key and outside touches to reach the popup.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        // Input fields in the panel stay above the keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (root != content) {
            // A tap on the area around the panel dismisses; the panel itself takes its own taps.
            root.setOnClickListener(this);
            content.setClickable(true);
        }
    }

    /**
     * Shows the popup over the window of parent, which can be any view of the screen. Nothing is
     * shown once the activity is finishing.
     */
    public void show(View parent) {
        if (activity.isFinishing() || activity.isDestroyed() || isShowing()) {
            return;
        }
        closing = false;
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        if (root == content) {
            // The layout brings no dimmed area of its own, so the window behind the panel is dimmed.
            View window = getContentView().getRootView();
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            ((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE)).updateViewLayout(window, params);
        }
        TranslateAnimation slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(DURATION);
        content.startAnimation(slideIn);
    }

    /**
     * Slides the panel out, then closes. Does nothing when the popup is not showing.
     */
    @Override
    public void dismiss() {
        if (!isShowing() || closing) {
            return;
        }
        // A screen on its way out gets no slide, so the popup is gone before its window is.
        if (activity.isFinishing() || activity.isDestroyed()) {
            close();
            return;
        }
        closing = true;
        TranslateAnimation slideOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        slideOut.setDuration(DURATION);
        // The panel stays out of sight until the popup closes.
        slideOut.setFillAfter(true);
        content.startAnimation(slideOut);
        content.postDelayed(this, DURATION);
    }

    /**
     * Closes the popup without the slide.
     */
    public void close() {
        closing = false;
        content.removeCallbacks(this);
        content.clearAnimation();
        if (isShowing()) {
            super.dismiss();
        }
    }

    /**
     * A tap on root around the panel.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }

    /**
     * End of the slide out.
     */
    @Override
    public void run() {
        close();
    }
}
