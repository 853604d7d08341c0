/*
 * Stores the views of one page in final fields that the constructor fills once and nothing changes
 * afterwards. The class reads no data and handles no clicks; the page fills these views itself.
 */
package viewbinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the level-one interests page (fragment_id1_interests.xml).
 */
public final class IdOneInterestsBinding {
    /**
     * The top view of the page; all the other fields are views inside it.
     */
    public final ConstraintLayout rootLayout;
    public final Button btn;
    public final TextView tips;
    public final TextView tvCardLevel;
    public final TextView tvCryptoDepositLimit;
    public final TextView tvCryptoSendLimit;
    public final TextView tvCurrentLevel;
    public final TextView tvFiatSendLimit;
    public final TextView tvInterestsNum;

    /**
     * Seven of the parameters are TextViews. Arguments given in the wrong order still compile and
     * would show each limit or level in another view, so callers must keep this exact order.
     */
    public IdOneInterestsBinding(ConstraintLayout rootLayout, Button btn, TextView tips, TextView tvCardLevel, TextView tvCryptoDepositLimit, TextView tvCryptoSendLimit, TextView tvCurrentLevel, TextView tvFiatSendLimit, TextView tvInterestsNum) {
        this.rootLayout = rootLayout;
        this.btn = btn;
        this.tips = tips;
        this.tvCardLevel = tvCardLevel;
        this.tvCryptoDepositLimit = tvCryptoDepositLimit;
        this.tvCryptoSendLimit = tvCryptoSendLimit;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvFiatSendLimit = tvFiatSendLimit;
        this.tvInterestsNum = tvInterestsNum;
    }
}
