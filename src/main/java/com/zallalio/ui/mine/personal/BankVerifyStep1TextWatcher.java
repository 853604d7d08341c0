/*
 * Watches the text on the first bank verification step and asks the fragment to recompute its
 * button state after every change.
 */
package com.zallalio.ui.mine.personal;

import app.locale.TextWatcherAdapter;

public final class BankVerifyStep1TextWatcher extends TextWatcherAdapter {
    public final int type;
    public final BankVerifyStep1Fragment fragment;

    /**
     * Both branches make the same call, so the type only tells instances apart. The position and
     * count arguments are ignored.
     */
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                BankVerifyStep1Fragment.updateButtonState(this.fragment);
                return;
            default:
                BankVerifyStep1Fragment.updateButtonState(this.fragment);
                return;
        }
    }

    public BankVerifyStep1TextWatcher(BankVerifyStep1Fragment bankVerifyStep1Fragment, int i) {
        this.type = i;
        this.fragment = bankVerifyStep1Fragment;
    }
}
