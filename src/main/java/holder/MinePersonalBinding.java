package holder;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

import com.common.widgets.VerifyCodeEditText;

/**
 * Views of the transfer security verification page (fragment_transfer_sec_verify.xml). The fields
 * after root are numbered in the order of the constructor's parameters.
 */
public final class MinePersonalBinding {
    public final LinearLayout root;
    /**
     * The get-code button.
     */
    public final TextView first;
    /**
     * The confirm button.
     */
    public final Button second;
    /**
     * The paste button.
     */
    public final TextView third;
    /**
     * The email code input.
     */
    public final VerifyCodeEditText fourth;
    /**
     * The Google code input.
     */
    public final VerifyCodeEditText fifth;
    /**
     * The page header.
     */
    public final i0_2 sixth;
    /**
     * The email code label.
     */
    public final TextView seventh;

    public MinePersonalBinding(LinearLayout root, TextView first, Button second, TextView third, VerifyCodeEditText fourth, VerifyCodeEditText fifth, i0_2 sixth, TextView seventh) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
