/*
 * Holds the deposit screen's views in final fields. The constructor sets each one once and it
 * never changes, so callers read views through these fields rather than finding them again in the
 * layout.
 */
package layout;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

/**
 * Views of the crypto deposit screen (fragment_crypto_deposit.xml).
 */
public final class FragmentIdOneInterestsBinding {
    public final LinearLayout root;
    public final i0_2 header;
    /**
     * The address QR code.
     */
    public final ImageView imgAddress;
    public final ImageView imgCopy;
    public final TextView tvAddress;
    public final TextView tvChannel;
    public final TextView tvDepositTip1;
    public final TextView tvDepositTip3;
    public final TextView tvDepositTip4;

    /**
     * Each argument goes, unchanged and unchecked for null, into the field of the same name,
     * following the order of the parameter list.
     */
    public FragmentIdOneInterestsBinding(LinearLayout root, i0_2 header, ImageView imgAddress, ImageView imgCopy, TextView tvAddress, TextView tvChannel, TextView tvDepositTip1, TextView tvDepositTip3, TextView tvDepositTip4) {
        this.root = root;
        this.header = header;
        this.imgAddress = imgAddress;
        this.imgCopy = imgCopy;
        this.tvAddress = tvAddress;
        this.tvChannel = tvChannel;
        this.tvDepositTip1 = tvDepositTip1;
        this.tvDepositTip3 = tvDepositTip3;
        this.tvDepositTip4 = tvDepositTip4;
    }
}
