package touch;

import android.view.MotionEvent;

/**
 * A behaviour fragment that takes the activity's touch and motion events.
 */
public interface TouchEventHandler {
    void handleTouchEvent(MotionEvent event);
}
