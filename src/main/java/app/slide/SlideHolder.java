package app.slide;

import android.view.View;

/**
 * Holds a view that slides vertically, and the offset that goes with its position
 * (DispatchAnimatorListener mode 13 puts it back in place).
 */
public interface SlideHolder {
    View getView();

    void updateOffset(float offset);
}
