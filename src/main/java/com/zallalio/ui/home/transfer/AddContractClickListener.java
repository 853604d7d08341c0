package com.zallalio.ui.home.transfer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.journeyapps.barcodescanner.ScanOptions;
import com.zallalio.ui.CountryActivity;
import com.zallalio.ui.common.ScanActivity;
import com.zallalio.wallet.R;
import holder.MinePersonalBinding;

/**
 * One listener for several add-contact controls, chosen by action. Any action above 4 submits the
 * contact.
 */
public final class AddContractClickListener implements View.OnClickListener {
    public final int action;
    public final AddContractActivity activity;

    public AddContractClickListener(AddContractActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final AddContractActivity activity = this.activity;
        switch (action) {
            case 0: {
                AddContractActivity.onChannelClick(activity);
                break;
            }
            case 1: {
                // Scanning is blocked until a network has been chosen, judged by the chain
                // section's selected-network text being non-empty.
                if (TextUtils.isEmpty(((TextView) ((MinePersonalBinding) activity.binding.chainLayout).seventh).getText())) {
                    activity.showToast(activity.getString(R.string.tips_select_network));
                    return;
                }
                ScanOptions scanOptions = new ScanOptions();
                // QR codes only, with no beep, and the barcode image is kept. The result arrives
                // through qrScanLauncher.
                scanOptions.setDesiredBarcodeFormats(ScanOptions.QR_CODE);
                scanOptions.setPrompt("Scan a barcode");
                scanOptions.setCameraId(0);
                scanOptions.setBeepEnabled(false);
                scanOptions.setBarcodeImageEnabled(true);
                scanOptions.setCaptureActivity(ScanActivity.class);
                activity.qrScanLauncher.launch(scanOptions);
                break;
            }
            case 2: {
                Intent intent = new Intent(activity, CountryActivity.class);
                // CountryActivity is opened with "from" = 1. Its result arrives through
                // contactPickLauncher.
                intent.putExtra("from", 1);
                activity.contactPickLauncher.launch(intent);
                break;
            }
            case 3: {
                activity.pickerDialog.dismiss();
                break;
            }
            case 4: {
                activity.finish();
                break;
            }
            default: {
                AddContractActivity.submit(activity);
                break;
            }
        }
    }
}
