/*
 * Holds the views of the personal info page: the constructor takes the root layout, the logout
 * button, a header and five item rows, and keeps each in a final field.
 */
package mine;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.i0_2;

import com.zallalio.widgets.ItemViewText;

/**
 * Views of the personal info page (fragment_mine_info.xml).
 */
public final class MinePersonalBinding {
    public final LinearLayout root;
    public final Button logoutButton;
    public final i0_2 header;
    public final ItemViewText account;
    public final ItemViewText cancellation;
    public final ItemViewText userId;
    public final ItemViewText parentInvite;
    public final ItemViewText username;

    /**
     * Each argument is stored as given, with no null check. The five ItemViewText rows share one
     * type, so swapping two arguments still compiles and silently binds the wrong row.
     */
    public MinePersonalBinding(LinearLayout root, Button logoutButton, i0_2 header, ItemViewText account, ItemViewText cancellation, ItemViewText userId, ItemViewText parentInvite, ItemViewText username) {
        this.root = root;
        this.logoutButton = logoutButton;
        this.header = header;
        this.account = account;
        this.cancellation = cancellation;
        this.userId = userId;
        this.parentInvite = parentInvite;
        this.username = username;
    }
}
