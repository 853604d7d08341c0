package app.home.handlers;

import android.view.View;

import com.zallalio.ui.home.AssetActivity;

/**
 * Handles the asset screen's buttons. Action 0 closes the screen, 1 retries loading, and any other
 * value dismisses the screen's dialog.
 */
public final class AssetClickListener implements View.OnClickListener
{
    public final int action;
    public final AssetActivity activity;

    public AssetClickListener(AssetActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        AssetActivity activity = this.activity;
        // Any action outside 0 and 1 falls to the dialog dismissal, so new actions need their own
        // case.
        switch(this.action)
        {
            case 0:
                activity.finish();
                break;
            case 1:
                AssetActivity.loadWithRootLayout(activity);
                break;
            default:
                activity.popupWindow.dismiss();
                break;
        }
    }
}
