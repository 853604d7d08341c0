/*
 * Carries out the about-us screen action picked by the index fixed at construction. Index 0 closes
 * the fragment. Indexes 1 and 2 open WebViewActivity with a URL from the fragment's buildUrl. Any
 * other index shows a CommonDialog.
 */
package app.listener2;

import android.content.Intent;
import android.view.View;

import com.zallalio.ui.common.WebViewActivity;
import com.zallalio.ui.mine.AboutUsFragment;
import com.zallalio.wallet.R;
import com.zallalio.widgets.CommonDialog;

public final class AboutUsClickListener implements View.OnClickListener {
    public final AboutUsFragment fragment;
    public final int index;

    public AboutUsClickListener(final AboutUsFragment itemBind, int index) {
        this.index = index;
        fragment = itemBind;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                fragment.finish();
                break;

            case 1:
                // Cases 1 and 2 differ only in the key given to buildUrl ("privacy" or
                // "agreement"); the result goes in the "url" extra, the only data WebViewActivity
                // gets from here.
                AboutUsFragment fragment_ = fragment;
                Intent intent = new Intent(fragment_.activity, WebViewActivity.class);
                intent.putExtra("url", fragment_.buildUrl("privacy"));
                fragment_.startActivity(intent);
                break;

            case 2:
                AboutUsFragment fragment1 = fragment;
                Intent intent1 = new Intent(fragment1.activity, WebViewActivity.class);
                intent1.putExtra("url", fragment1.buildUrl("agreement"));
                fragment1.startActivity(intent1);
                break;

            // Any index outside 0 to 2, negative ones included, reaches this dialog; its body text
            // comes from the fragment and its title from the fragment's activity.
            default:
        String content = fragment.getString(R.string.tips_no_new_version);
        String title = fragment.activity.getString(R.string.title_tips);
        CommonDialog confirm = new CommonDialog(fragment.activity, title, content, R.string.btn_ok, false, null);
        confirm.show();
                break;
        }
    }
}
