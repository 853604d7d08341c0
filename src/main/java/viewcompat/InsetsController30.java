package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

/**
 * API 30 controller of the system bars, working through the platform WindowInsetsController: the
 * one of view's window, or one given directly when there is no view.
 */
public class InsetsController30 extends InsetsControllerBase {
    public WindowInsetsController insetsController;

    public InsetsController30(View view) {
        super(view);
        if (view != null) {
            this.insetsController = view.getWindowInsetsController();
        }
    }
}
