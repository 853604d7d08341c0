/*
 * Handles the clicks on the last bank verification step. Every type finishes the host activity,
 * not just this fragment.
 */
package com.zallalio.ui.mine.personal;

import android.view.View;

public final class BankVerifyStep3ClickListener implements View.OnClickListener {
    public final int type;
    public final BankVerifyStep3Fragment fragment;

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.activity.finish();
                return;
            default:
                this.fragment.activity.finish();
                return;
        }
    }

    public BankVerifyStep3ClickListener(BankVerifyStep3Fragment bankVerifyStep3Fragment, int i) {
        this.type = i;
        this.fragment = bankVerifyStep3Fragment;
    }
}
