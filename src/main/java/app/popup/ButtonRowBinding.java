/*
 * Holds a button and two LinearLayouts. Both constructors set the same three fields and differ
 * only in whether the button comes first or second.
 */
package app.popup;

import android.widget.Button;
import android.widget.LinearLayout;

public final class ButtonRowBinding {
    public final LinearLayout leftRow;
    public final Button button;
    public final LinearLayout rightRow;

    public ButtonRowBinding(LinearLayout root, Button button, LinearLayout rightRow) {

        this.leftRow = root;
        this.button = button;
        this.rightRow = rightRow;
    }

    public ButtonRowBinding(Button button, LinearLayout root, LinearLayout rightRow) {
        this.button = button;
        this.leftRow = root;
        this.rightRow = rightRow;
    }
}
