package pages;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zallalio.ui.mine.MineContainerActivity;

/**
 * Opens the help center page on top of the given activity.
 */
public abstract class AppInfo {

    /**
     * MineContainerActivity shows the help center for type 6, as the record detail page's help
     * link does.
     */
    public static void openPage(FragmentActivity activity) {
        Intent intent = new Intent(activity, MineContainerActivity.class);
        intent.putExtra("type", 6);
        activity.startActivity(intent);
    }
}
