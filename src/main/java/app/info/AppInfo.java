package app.info;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zallalio.wallet.R;

/**
 * Opens the place where the app can be updated: its page in the installed app store. The OK
 * button of the version update dialog runs this.
 */
public abstract class AppInfo {

    /**
     * With no store app on the device, the app's website (org_url) opens in the browser instead.
     * context need not be an Activity.
     */
    public static void open(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse(context.getString(R.string.org_url)));
            context.startActivity(intent);
        }
    }
}
