/*
 * Hosts the login navigation graph. bindView inflates activity_login, requires the
 * nav_host_fragment container and applies a transparent, edge-to-edge status bar. initView shows a
 * one-time, non-cancelable dialog when location permission is missing, then shows a message picked
 * by the "type" intent extra. The switch reads the type field set by initData, so it sees 0 unless
 * initData ran first.
 */
package com.zallalio.ui.login;

import androidx.viewbinding.ViewBindings;
import app.adapter.DispatchCallback;
import app.util.PreferenceStore;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentContainerView;

import com.zallalio.base.BaseActivity;
import com.zallalio.ui.home.transfer.ConfirmActionListener;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

public class LoginActivity extends BaseActivity {
    /**
     * Stays 0 when the intent has no "type" extra. initView reacts only to 1, 2 and 3, and any
     * other value shows nothing.
     */
    public int type;

    public final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The hasExtra check leaves type at its default of 0 rather than assigning getIntExtra's
        // fallback.
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 0);
        }
    }

    @Override
    public View bindView() {
        LayoutInflater inflater = getLayoutInflater();

        View view = inflater.inflate(R.layout.activity_login, null, false);
        // The container is only checked for presence and is not kept in any field.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment) == null) {
            String resourceName = view.getResources().getResourceName(R.id.nav_host_fragment);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CoordinatorLayout container = (CoordinatorLayout) view;
        // false leaves the content's first child untouched, and the transparent color resource is
        // applied to the status bar before the root is returned.
        setFitSystemForTheme(false, R.color.transparent);
        return container;
    }

    @Override
    public void initView() {
        int coarse = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int fine = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // The dialog is considered when either the coarse or the fine permission is not granted.
        // When both are granted this block is skipped.
        if (coarse != PackageManager.PERMISSION_GRANTED || fine != PackageManager.PERMISSION_GRANTED) {
            // The "is_requested_permission" flag in this PreferenceStore gates the dialog, so once
            // it reads true the dialog is not shown again. ConfirmActionListener receives the same
            // store.
            PreferenceStore shared = new PreferenceStore(this, 1);
            if (!shared.prefs.getBoolean("is_requested_permission", false)) {

                String title = getString(R.string.title_tips);
                String msg = getString(R.string.tips_need_permissions);
                CommonDialog dialog = new CommonDialog(this, title, msg, R.string.btn_i_known, false, new ConfirmActionListener(1, this, shared));
                // Not cancelable, so the dialog can only be closed through its button.
                dialog.setCancelable(false);
                dialog.show();
            }
        }

        // type 1 shows a tips dialog with an OK button and no listener, type 2 shows a toast, and
        // type 3 shows a dialog whose button is backed by DispatchCallback(14, this).
        switch (type) {
            case 1: {
                String title = getString(R.string.title_tips);
                String msg = getString(R.string.tips_logout_other);
                new CommonDialog(this, title, msg, R.string.btn_ok, false, null).show();
            }
            break;

            case 2:
                showToast(getString(R.string.tips_logout_token));
                break;

            case 3: {
                String title = getString(R.string.title_tips);
                String msg = getString(R.string.tips_ip_not_support);
                new CommonDialog(this, title, msg, R.string.btn_i_known, false, new DispatchCallback(14, this)).show();
            }
            break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * With clearPadding true, the first child of the content frame is set to fit system windows,
     * and a missing child is skipped. The window then drops translucent status, lays out stable
     * and fullscreen so content can extend under the status bar, and enables drawing system bar
     * backgrounds. setStatusBarColor only takes effect with that flag set and translucent status
     * cleared.
     */
    public void setFitSystem(boolean clearPadding) {
        if (clearPadding) {
            ViewGroup contentLayout = (ViewGroup) findViewById(android.R.id.content);
            View parentLayout = contentLayout.getChildAt(0);
            if (parentLayout != null) {
                parentLayout.setFitsSystemWindows(true);
            }
        }
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }




    public void setFitSystemForTheme(boolean clearPadding, @ColorRes int statusBarColor) {
        setFitSystem(clearPadding);
        int color = ContextCompat.getColor(this, statusBarColor);
        // A resolved color of -1, which as an ARGB int is opaque white (0xFFFFFFFF), skips
        // setStatusBarColor. Every other color is applied.
        if (color != -1) {
            getWindow().setStatusBarColor(color);
        }
    }
}
