package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.zallalio.ui.mine.personal.BankVerifyStep3Fragment;

/**
 * System back on the last bank step closes the whole verification, as the header back and the
 * button of that step do.
 */
public final class o0_2 extends OnBackPressedCallback {
    public final BankVerifyStep3Fragment fragment;

    public o0_2(BankVerifyStep3Fragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        fragment.activity.finish();
    }
}
