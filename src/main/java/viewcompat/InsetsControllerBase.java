package viewcompat;

import android.view.View;

/**
 * Controls the system bars of the window that holds view, before API 30.
 */
public class InsetsControllerBase {
    public View view;

    public InsetsControllerBase(View view) {
        this.view = view;
    }
}
