/*
 * Holds a Button, an EditText, an i0_2 value and a title TextView for one form. The root
 * LinearLayout passed in is not kept.
 */
package app.popup;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.i0_2;

public final class FormViews {
    public final Button buttonSpinner;
    public final EditText editText;
    public final i0_2 imageViewArrow;
    public final TextView textViewTitle;

    public FormViews(LinearLayout root, Button buttonSpinner, EditText editText, i0_2 imageViewArrow, TextView textViewTitle) {
        this.buttonSpinner = buttonSpinner;
        this.editText = editText;
        this.imageViewArrow = imageViewArrow;
        this.textViewTitle = textViewTitle;
    }
}
