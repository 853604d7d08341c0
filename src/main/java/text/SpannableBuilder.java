package text;

import android.text.SpannableStringBuilder;

import androidx.fragment.app.FragmentActivity;

import app.adapter.DispatchCallback;

/**
 * Text with clickable links for a TextView. The screen appends its text to text and sets
 * UrlClickableSpans on it; a span opens its link through callback, or in activity when there is
 * no callback.
 */
public final class SpannableBuilder {
    public final FragmentActivity activity;
    /**
     * Opens a link's url (DispatchCallback.openUrl). Null for the activity-only constructor.
     */
    public final DispatchCallback callback;
    public final SpannableStringBuilder text = new SpannableStringBuilder();

    public SpannableBuilder(FragmentActivity activity, DispatchCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public SpannableBuilder(FragmentActivity activity) {
        this(activity, null);
    }
}
