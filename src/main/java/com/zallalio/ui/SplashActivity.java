/*
 * Chooses the first real screen: MainActivity when user info exists, LoginActivity otherwise. It
 * launches after a one-second delay, or at once when a new intent arrives. Before launching, it
 * stores a "/red-packet" link URI in the app object for MainActivity to open, then finishes
 * itself. When /system/bin/su exists it shows a dialog instead of scheduling the launch.
 */
package com.zallalio.ui;

import app.adapter.DispatchCallback;
import app.util.AppUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavOptions;

import com.zallalio.Zallalio;
import com.zallalio.ui.login.LoginActivity;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

import java.io.File;
import java.util.Objects;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set only in the branch where the su file is absent, so it stays null after the dialog
     * branch. onNewIntent checks for that.
     */
    private Handler handler;

    public final void launchNextScreen() {
        Intent intent;
        if (Zallalio.app().getUserInfo() != null) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, LoginActivity.class);
        }

        // The red-packet URI is stored whichever screen comes next, even LoginActivity. Only the
        // exact encoded path "/red-packet" counts.
        Uri uri = this.getIntent().getData();
        if (uri != null) {
            String path = uri.getEncodedPath();
            if (Objects.equals(path, "/red-packet")) {
                Zallalio.app().setRedbagUri(uri);
            }
        }
        // 处理下一个页面
        startActivity(intent);
        overridePendingTransition(R.anim.splash_in_anim, R.anim.splash_out_anim);
        // Finishing removes the splash screen from the back stack.
        finish();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // 处理语言问题
        super.attachBaseContext(AppUtils.applyAppLanguage(newBase));
    }

    @Override
    public void onNewIntent(Intent data) {
        super.onNewIntent(data);
        // setIntent lets launchNextScreen read the new link's data. Removing the pending callbacks
        // stops the delayed launch from starting a second screen.
        setIntent(data);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        launchNextScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏虚拟按键
        getWindow().getDecorView().setSystemUiVisibility(14082);
        setContentView(R.layout.activity_splash);
        NavOptions.Builder navigation = AppUtils.NAV_OPTIONS;
        // 判断设备是否Root
        if (new File("/system/bin/su").exists()) {
            // 当前设备已Root
            String title = getString(R.string.title_tips);
            String msg = getString(R.string.tips_phone_root);
            new CommonDialog(SplashActivity.this, title, msg, R.string.btn_i_known, false, new DispatchCallback(2, this)).show();
        } else {
            // Root判断通过，启动下一个Activity
            handler = new Handler(getMainLooper());
            // Starts the next screen 1000 ms after creation. No delayed launch is scheduled in the
            // su-file branch above.
            handler.postDelayed(new androidx.activity.UiStepTask(9, this), 1000L);
        }
    }
}
