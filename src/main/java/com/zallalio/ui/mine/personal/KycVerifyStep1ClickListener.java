/*
 * One listener class serves several controls of KycVerifyStep1Fragment and chooses by type. Type 0
 * finishes the fragment, and type 1 launches CountryActivity through the fragment's
 * resultLauncher. Any other value clears finishToken and starts face verification if camera
 * permission is granted.
 */
package com.zallalio.ui.mine.personal;

import android.content.Intent;
import android.view.View;

import com.zallalio.base.BaseActivity;
import com.zallalio.ui.CountryActivity;
import com.zallalio.wallet.R;

public final class KycVerifyStep1ClickListener implements View.OnClickListener {
    public final int type;
    public final KycVerifyStep1Fragment fragment;

    public KycVerifyStep1ClickListener(KycVerifyStep1Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (type == 0) {
            fragment.finish();
        } else if(type == 1) {
            Intent intent = new Intent(fragment.activity, CountryActivity.class);
            fragment.resultLauncher.launch(intent);
        } else {
            fragment.finishToken = null;
            // 0 is PackageManager.PERMISSION_GRANTED; without it, the host must be a BaseActivity
            // to show the permission dialog.
            if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.activity, "android.permission.CAMERA") == 0) {
                fragment.startFaceVerify();
            } else {
                ((BaseActivity) fragment.activity).showOpenPermissionDialog(R.string.tips_need_permission_kyc);
            }
        }
    }
}
