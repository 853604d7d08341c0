/*
 * Stores the views of one page in final fields, set once by the constructor. Its simple name is
 * the same as support.MinePersonalBinding, so every use must import the right package.
 */
package viewbinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.common.widgets.VerifyCodeEditText;

/**
 * Views of the operation verification page (fragment_operate_verify.xml).
 */
public final class MinePersonalBinding {
    public final LinearLayout root;
    public final TextView btnHand;
    public final Button btnOk;
    /**
     * Typed as VerifyCodeEditText rather than a plain EditText, so callers get that widget's own
     * methods without a cast.
     */
    public final VerifyCodeEditText etVerifyCode;
    public final i0_2 header;
    public final TextView tvError;
    public final TextView tvOpTitle;
    public final TextView tvTips;

    /**
     * Parameter order must match the caller. Four of the parameters are TextViews, so a mix-up
     * still compiles.
     */
    public MinePersonalBinding(LinearLayout root, TextView btnHand, Button btnOk, VerifyCodeEditText etVerifyCode, i0_2 header, TextView tvError, TextView tvOpTitle, TextView tvTips) {
        this.root = root;
        this.btnHand = btnHand;
        this.btnOk = btnOk;
        this.etVerifyCode = etVerifyCode;
        this.header = header;
        this.tvError = tvError;
        this.tvOpTitle = tvOpTitle;
        this.tvTips = tvTips;
    }
}
