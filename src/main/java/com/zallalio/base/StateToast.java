/*
 * Runnable that shows a short custom toast near the top of the screen, with the given message and
 * a success or failure icon. The view is inflated from the activity, but the toast itself is built
 * on the application context.
 */
package com.zallalio.base;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalio.Zallalio;
import com.zallalio.wallet.R;

public final class StateToast implements Runnable {
    public final BaseActivity activity;
    public final boolean success;
    public final String message;

    public StateToast(BaseActivity activity, boolean success, String message) {
        this.activity = activity;
        this.success = success;
        this.message = message;
    }

    @Override
    public final void run() {
        View inflate = activity.getLayoutInflater().inflate(R.layout.layout_toast_white, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_content);
        ((ImageView) inflate.findViewById(R.id.img_state))
                .setImageResource(success ? R.drawable.ic_toast_success : R.drawable.ic_toast_fail);
        textView.setText(message);
        // Uses the application context, so the toast does not depend on the activity's context.
        Toast toast = new Toast(Zallalio.app());
        // The toast is pinned to the top, offset 20 pixels down, and centred horizontally.
        toast.setGravity(Gravity.TOP, 0, 20);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(inflate);
        toast.show();
    }
}
