/*
 * Builds an options picker as a full-screen backdrop that holds the inflated content at the
 * bottom, and wires backdrop, cancel and confirm taps to one dismiss path. The constructor only
 * builds views and listeners. Adding rootView to config.decorView, setting showing and starting
 * inAnimation are left to the caller, and dismiss removes rootView only while showing is true.
 * Confirm reads the current items of the three wheels held in wheels before it dismisses.
 */
package app.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bison.wheelview.view.WheelView;
import com.zallalio.wallet.R;

import app.options.PickerConfig;
import app.task.PickerWheels;

/**
 * An options picker shown over the screen: config.layoutRes slides up from the bottom over a
 * config.bgColor backdrop. Cancel, or a tap on the backdrop, closes it; confirm reports the three
 * wheel positions to config.selectListener and closes it. The caller fills wheels and adds
 * rootView to config.decorView to show it.
 */
public final class PickerPopup {
    public final PickerConfig config;
    public final View rootView;
    public final View contentContainer;
    public final PickerWheels wheels;
    public final Animation inAnimation;
    /**
     * Must be set true when rootView is added, or dismiss will return without removing it.
     */
    public boolean showing;

    public PickerPopup(final PickerConfig config) {
        this.config = config;
        // With no decorView given, config.context must be an Activity, or this cast throws.
        if (config.decorView == null) {
            config.decorView = (ViewGroup) ((Activity) config.context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        FrameLayout root = new FrameLayout(config.context);
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(config.bgColor);
        // A clickable backdrop takes the touches meant for views underneath and routes them to
        // dismiss.
        root.setClickable(true);
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        // Inflated against root with attachToRoot false only so the layout's own attributes
        // resolve; it is added below with bottom-gravity params that replace its own.
        View content = LayoutInflater.from(config.context).inflate(config.layoutRes, root, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        content.setLayoutParams(params);
        // Taps on the content itself must not reach the backdrop.
        content.setClickable(true);
        root.addView(content);
        this.rootView = root;
        this.contentContainer = content;

        // GONE also frees the space of the title bar, not only hides it.
        content.findViewById(R.id.rv_topbar).setVisibility(config.showTitleBar ? View.VISIBLE : View.GONE);
        ((TextView) content.findViewById(R.id.tvTitle)).setText(config.titleText);
        this.wheels = new PickerWheels((WheelView) content.findViewById(R.id.options1),
                (WheelView) content.findViewById(R.id.options2), (WheelView) content.findViewById(R.id.options3));

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (config.selectListener != null) {
                    // Positions are read before dismiss, while the wheels still hold the
                    // selection; with a null listener the picker just closes.
                    config.selectListener.onOptionsSelect(wheels.firstWheel.getCurrentItem(),
                            wheels.secondWheel.getCurrentItem(), wheels.thirdWheel.getCurrentItem(), v);
                }
                dismiss();
            }
        });

        // Slides from one full content height below its resting place up to zero offset, over 300
        // ms; nothing in this class starts it.
        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        inAnimation.setDuration(300);
    }

    /**
     * Removes the picker from the screen, if it is shown.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        // showing is cleared first, so a second tap during removal returns early instead of
        // removing the view again.
        config.decorView.removeView(rootView);
    }
}
