/*
 * Carries out the help-center action picked by the index given at construction. Index 0 closes the
 * fragment and index 1 shows a dialog built from two string resources. Indexes 2, 3 and above each
 * start an ACTION_VIEW intent for a URI, letting the system choose the app that opens it.
 */
package app.listener2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zallalio.ui.mine.HelpCenterFragment;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

public final class HelpCenterClickListener implements View.OnClickListener {
    public final HelpCenterFragment fragment;
    public final int index;
    public HelpCenterClickListener(final HelpCenterFragment itemBind, int index) {
        this.index = index;
        fragment = itemBind;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                fragment.finish();
                break;


            // A three-argument CommonDialog; unlike the about-us dialog, no button text or extra
            // flags are given here.
            case 1:
                String content = fragment.getString(R.string.tips_org_email);
                String title = fragment.getString(R.string.title_contract_us);
                CommonDialog confirm = new CommonDialog(fragment.activity, title, content);
                confirm.show();
                break;

            case 2:
                // The URI comes from a string resource, so it can change without code changes,
                // unlike the hard-coded URIs in the cases below.
                Uri gitlabUri = Uri.parse(fragment.getString(R.string.org_url));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, gitlabUri);
                fragment.startActivity(webIntent);
                break;

            case 3:
                HelpCenterFragment fragment1 = fragment;
                Uri discordUri = Uri.parse("https://discord.gg/exampleinvite");
                Intent discordIntent = new Intent(Intent.ACTION_VIEW, discordUri);
                fragment1.startActivity(discordIntent);
                break;

            // Every index above 3, and any negative index, opens this second hard-coded URI, so a
            // new case has to be added above this one.
            default:
                HelpCenterFragment fragment2 = fragment;
                Uri twitterUri = Uri.parse("https://x.com/example_team");
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW, twitterUri);
                fragment2.startActivity(twitterIntent);
                break;
        }
    }



}
