/*
 * Keeps the views of this cancellation step in final fields that are fixed when the binding is
 * built, so code working with the step reads each view from its field.
 */
package layouts;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

/**
 * Views of the second account cancellation step (fragment_cancellation_2.xml).
 */
public final class FragmentIdOneInterestsBinding {
    public final LinearLayout root;
    public final Button btnCancellation;
    public final CheckBox cbAgree;
    public final i0_2 header;
    public final TextView tvBtc;
    public final TextView tvEur;
    public final TextView tvUsd;
    public final TextView tvUsdc;
    public final TextView tvUsdt;

    /**
     * Stores every argument in its same-named field as given; nulls are stored too, because the
     * constructor makes no checks.
     */
    public FragmentIdOneInterestsBinding(LinearLayout root, Button btnCancellation, CheckBox cbAgree, i0_2 header, TextView tvBtc, TextView tvEur, TextView tvUsd, TextView tvUsdc, TextView tvUsdt) {
        this.root = root;
        this.btnCancellation = btnCancellation;
        this.cbAgree = cbAgree;
        this.header = header;
        this.tvBtc = tvBtc;
        this.tvEur = tvEur;
        this.tvUsd = tvUsd;
        this.tvUsdc = tvUsdc;
        this.tvUsdt = tvUsdt;
    }
}
