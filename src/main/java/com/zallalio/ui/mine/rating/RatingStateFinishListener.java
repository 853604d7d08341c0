package com.zallalio.ui.mine.rating;

import android.view.View;

import pages.AppInfo;

/**
 * One listener class serves several buttons. The kind fixed at construction picks the action, so
 * each button needs its own instance.
 */
public final class RatingStateFinishListener implements View.OnClickListener {
    public final int kind;
    public final RatingStateFragment fragment;

    public RatingStateFinishListener(RatingStateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes the page, every other kind opens the same page for the fragment's activity
        switch (kind) {
            case 0:
                fragment.finish();
                break;
            default:
                AppInfo.openPage(fragment.activity);
                break;
        }
    }
}
