// Stands in for AnchorPopup of the arc-fast "immersive" library (com.arc.fast.immersive), which no
// registry reachable here serves: a popup in a dialog window of its own, laid out against an anchor
// view (config.placement), whose content fades in when it is updated and is hidden once faded out.
package com.arc.fast.immersive;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public class AnchorPopup {

    /** Where the popup sits against its anchor. */
    public static class Config {
        public AnchorPlacement placement;

        public Config(AnchorPlacement placement) {
            this.placement = placement;
        }
    }

    public final Config config;

    /** The popup's window; its decor view is getPopupView(). */
    public final Dialog dialog;

    /** The popup's content. */
    public final View alphaView;

    /** Window of the activity that holds the anchor; its decor view bounds the popup. */
    public final Lazy<Window> windowLazy;

    public final Lazy<WindowManager> windowManagerLazy;

    /** y of the popup window as last pushed to the window manager; Integer.MIN_VALUE before that. */
    public int currentY = Integer.MIN_VALUE;

    public AnchorPopup(Activity activity, View content, Config config) {
        this.config = config;
        this.alphaView = content;
        this.windowLazy = LazyKt.lazy(activity::getWindow);
        this.windowManagerLazy = LazyKt.lazy(activity::getWindowManager);
        this.dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
        content.setAlpha(0f);
    }

    public View getPopupView() {
        return dialog.getWindow().getDecorView();
    }

    /** Shows the popup window where it was last placed (again, after hide()) and fades its content in. */
    public void update() {
        dialog.show();
        alphaView.animate().alpha(1f).start();
    }

    /** Hides the popup window; update() shows it again. */
    public void hide() {
        dialog.hide();
    }
}
