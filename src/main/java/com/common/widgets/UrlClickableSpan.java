package com.common.widgets;

import android.text.style.ClickableSpan;
import android.view.View;

import app.adapter.DispatchCallback;

/**
 * Link span over part of a text: a tap hands the url to the callback of the SpannableBuilder the
 * span was made for, which opens it. The text view needs LinkMovementMethod for taps to arrive.
 */
public final class UrlClickableSpan extends ClickableSpan {
    /**
     * Null when the builder has no callback; a tap then does nothing.
     */
    public final DispatchCallback callback;
    public final String url;

    public UrlClickableSpan(text.SpannableBuilder builder, String url) {
        this.callback = builder.callback;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        if (callback != null && url != null) {
            callback.openUrl(url);
        }
    }
}
