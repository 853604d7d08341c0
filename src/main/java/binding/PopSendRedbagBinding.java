/*
 * Holds the views of one inflated popup; the constructor takes each view once and keeps it in a
 * final public field that callers read directly.
 */
package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.widgets.VerifyCodeEditText;

/**
 * Views of the red packet send verification popup (pop_send_redbag.xml).
 */
public final class PopSendRedbagBinding {
    public final LinearLayout root;
    public final TextView btnGetVerifyCode;
    public final Button btnOk;
    public final TextView btnPaste;
    /**
     * Both code inputs share one widget type, so only the constructor's argument order tells them
     * apart; swapped arguments would not be caught.
     */
    public final VerifyCodeEditText etEmailCode;
    public final VerifyCodeEditText etGoogleCode;
    public final ImageView imgClose;
    public final LinearLayout popView;
    public final TextView tvEmailLab;

    /**
     * Each argument is stored unchanged in its same-named field, with no checks, so a null
     * argument leaves that field null.
     */
    public PopSendRedbagBinding(LinearLayout root, TextView btnGetVerifyCode, Button btnOk, TextView btnPaste, VerifyCodeEditText etEmailCode, VerifyCodeEditText etGoogleCode, ImageView imgClose, LinearLayout popView, TextView tvEmailLab) {
        this.root = root;
        this.btnGetVerifyCode = btnGetVerifyCode;
        this.btnOk = btnOk;
        this.btnPaste = btnPaste;
        this.etEmailCode = etEmailCode;
        this.etGoogleCode = etGoogleCode;
        this.imgClose = imgClose;
        this.popView = popView;
        this.tvEmailLab = tvEmailLab;
    }
}
