/*
 * Implements a callback with two outcomes. On completion it copies the transaction id of the
 * stored InitResponse into the verification fragment's finishToken. On interruption it shows the
 * error string as a toast unless retCode equals Z2002. The other constructors reuse the two fields
 * for an int array and a float array of matching length.
 */
package app.popup;

import com.ap.drabelio.hummer.api.IZLZCallback;
import com.ap.drabelio.hummer.api.ZLZResponse;
import com.zallalio.bean.InitResponse;
import com.zallalio.ui.mine.personal.KycVerifyCallback;
import com.zallalio.ui.mine.personal.KycVerifyStep1Fragment;
import com.zallalio.wallet.R;

import java.util.ArrayList;
import java.util.Objects;

public final class DrabelioCallback implements IZLZCallback {
    public final Object fragment;
    public final Object response;

    public DrabelioCallback(Object fragment, Object initResponse) {
        this.fragment = fragment;
        this.response = initResponse;
    }

    /**
     * Copies the lists into arrays sized by colors. positions needs at least as many entries, and
     * a null element throws on unboxing.
     */
    public DrabelioCallback(ArrayList colors, ArrayList positions) {
        int size = colors.size();
        fragment = new int[size];
        response = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) fragment)[i] = (Integer) colors.get(i);
            ((float[]) response)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Pairs the two values with 0 and 1; the three-value form below uses 0, 0.5 and 1.
     */
    public DrabelioCallback(int start, int end) {
        fragment = new int[]{start, end};
        response = new float[]{0.0F, 1.0F};
    }

    public DrabelioCallback(int start, int center, int end) {
        fragment = new int[]{start, center, end};
        response = new float[]{0.0F, 0.5F, 1.0F};
    }

    @Override
    public void onCompleted(ZLZResponse response) {
        String retCode = response.retCode;
        // Needs the two-Object constructor with a KycVerifyCallback and an InitResponse; after any
        // other constructor these casts throw.
        String transactionId = ((InitResponse) this.response).transactionId;
        ((KycVerifyCallback) fragment).fragment.finishToken = transactionId;
    }

    @Override
    public void onInterrupted(ZLZResponse response) {
        String retCode = response.retCode;
        KycVerifyCallback callback = (KycVerifyCallback) this.fragment;
        if (!Objects.equals(retCode, "Z2002")) {
            KycVerifyStep1Fragment fragment = callback.fragment;
            fragment.showToast(fragment.getString(R.string.tips_drabelio_error));
        }
    }
}
