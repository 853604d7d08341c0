/*
 * TextWatcher base whose beforeTextChanged and afterTextChanged are final no-ops, so concrete
 * subclasses supply only onTextChanged and cannot override the other two.
 */
package app.locale;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只需实现onTextChanged的TextWatcher
 */
public abstract class TextWatcherAdapter implements TextWatcher {
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        return;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        return;
    }
}
