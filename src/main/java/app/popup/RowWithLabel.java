/*
 * Holds a RelativeLayout root and a TextView label, both fixed once the constructor has run.
 */
package app.popup;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RowWithLabel {

    public final RelativeLayout root;
    public final TextView label;

    public RowWithLabel(RelativeLayout root, TextView label) {
        this.root = root;
        this.label = label;
    }
}
