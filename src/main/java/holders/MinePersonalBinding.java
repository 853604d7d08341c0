/*
 * Holds one reference to each view of the form in a final field, so a binding's views never change
 * after construction and callers read them through the fields instead of looking them up again.
 */
package holders;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

/**
 * Views of the platform address book form (fragment_book_platform2.xml).
 */
public final class MinePersonalBinding {
    public final LinearLayout root;
    public final Button btnOk;
    public final EditText etRemark;
    public final i0_2 header;
    public final TextView tvAccount;
    public final TextView tvCount;
    public final TextView tvId;
    public final TextView tvUsername;

    /**
     * Stores each argument unchanged in the field of the same name; a null argument is kept as
     * null, because nothing here checks it.
     */
    public MinePersonalBinding(LinearLayout root, Button btnOk, EditText etRemark, i0_2 header, TextView tvAccount, TextView tvCount, TextView tvId, TextView tvUsername) {
        this.root = root;
        this.btnOk = btnOk;
        this.etRemark = etRemark;
        this.header = header;
        this.tvAccount = tvAccount;
        this.tvCount = tvCount;
        this.tvId = tvId;
        this.tvUsername = tvUsername;
    }
}
