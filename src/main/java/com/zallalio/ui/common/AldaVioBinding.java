package com.zallalio.ui.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.i0_2;

/**
 * Views of fragment_sec_verify, the security check page. All of them are required; AldaVioFragment
 * fills the binding only when every lookup succeeded.
 */
public final class AldaVioBinding {
    public final LinearLayout root;
    public final View handButton;
    public final View confirmButton;
    public final View codeInput;
    public final i0_2 header;
    public final View errorText;
    public final View titleText;
    public final View tipsText;

    public AldaVioBinding(LinearLayout root, View handButton, View confirmButton, View codeInput, i0_2 header,
                          View errorText, View titleText, View tipsText) {
        this.root = root;
        this.handButton = handButton;
        this.confirmButton = confirmButton;
        this.codeInput = codeInput;
        this.header = header;
        this.errorText = errorText;
        this.titleText = titleText;
        this.tipsText = tipsText;
    }
}
