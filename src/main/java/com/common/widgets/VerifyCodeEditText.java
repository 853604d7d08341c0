package com.common.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * Single-line field for a 6-digit verification code. Input stops at 6 digits, and each edit is
 * reported to the text input listener.
 */
public class VerifyCodeEditText extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    public NetworkErrorListener listener;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }

    /**
     * A null listener stops the reports.
     */
    public void setOnTextInputListener(NetworkErrorListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called while the view is being built, before any listener is set.
        if (listener == null) {
            return;
        }
        // The length goes first, so a listener that disables a button on each edit can enable it
        // again on the completed code.
        listener.onStateChanged(text.length());
        if (text.length() == CODE_LENGTH) {
            listener.onCodeChanged(text.toString());
        }
    }
}
