package com.common.widgets;

/**
 * Input listener of VerifyCodeEditText (despite its name): every edit reports the new length,
 * and a completed code is reported after that.
 */
public interface NetworkErrorListener {
    /**
     * Called once the field holds a full code, with that code.
     */
    void onCodeChanged(String code);

    /**
     * Called on every edit with the number of characters now in the field, 6 when it is full.
     */
    void onStateChanged(int length);
}
