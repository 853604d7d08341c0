package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.zallalio.ui.mine.personal.BankVerifyStep3Fragment;

/**
 * System back on the last bank step closes the whole verification, as the header back and the
 * button of that step do.
 */
public final class BankStep3BackCallback extends OnBackPressedCallback {
    public final BankVerifyStep3Fragment fragment;

    public BankStep3BackCallback(BankVerifyStep3Fragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.activity.finish();
    }
}
