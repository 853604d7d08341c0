package com.zallalio.ui.common;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.i0_2;

import app.adapter.DispatchClickListener;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.zallalio.base.CommonActivity;
import com.zallalio.wallet.R;

/**
 * The capture screen that ScanOptions.setCaptureActivity names. zxing-android-embedded's
 * CaptureManager reads the scan options from the intent, asks for the camera, decodes one code and
 * finishes with it in the "SCAN_RESULT" extra, which ScanContract hands to the caller.
 */
public class ScanActivity extends CommonActivity {
    public i0_2 header;
    public DecoratedBarcodeView barcodeView;
    public CaptureManager capture;
    public Bundle savedState;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // initData needs the saved state for the capture manager; BaseActivity.onCreate calls it.
        savedState = bundle;
        super.onCreate(bundle);
    }

    @Override
    public View bindView() {
        View view = getLayoutInflater().inflate(R.layout.activity_scan, null, false);
        int id = R.id.header;
        View headerView = ViewBindings.findChildViewById(view, R.id.header);
        if (headerView != null) {
            i0_2 headerBinding = i0_2.b(headerView);
            id = R.id.zxing_barcode_scanner;
            DecoratedBarcodeView scanner = (DecoratedBarcodeView) ViewBindings.findChildViewById(view, R.id.zxing_barcode_scanner);
            if (scanner != null) {
                header = headerBinding;
                barcodeView = scanner;
                return (LinearLayout) view;
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void initData() {
        // The scan options (formats, prompt, beep, image) come with the intent.
        capture = new CaptureManager(this, barcodeView);
        capture.initializeFromIntent(getIntent(), savedState);
    }

    @Override
    public void initView() {
        ((RelativeLayout) header.b).setOnClickListener(new DispatchClickListener(1, this));
        capture.decode();
    }

    @Override
    public void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The volume keys switch the torch, as in the library's own capture screen.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
