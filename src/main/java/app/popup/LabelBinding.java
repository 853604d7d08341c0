/*
 * Holds one TextView, set once in the constructor.
 */
package app.popup;

import android.widget.TextView;

public final class LabelBinding {
    public final TextView label;

    public LabelBinding(TextView label) {
        this.label = label;
    }
}
