/*
 * Handles clicks for a KycVerifyStep2Fragment, with an action code fixed at construction choosing
 * the reaction: close the fragment's activity, close it after reporting success, or hand over to
 * the fragment's own finish.
 */
package com.zallalio.ui.mine.personal;

import android.app.Activity;
import android.view.View;

public final class FinishClickListener implements View.OnClickListener {
    public final int action;
    public final KycVerifyStep2Fragment fragment;

    public FinishClickListener(KycVerifyStep2Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 finishes with no result set. Action 1, and every code other than 0 to 2, sets
        // RESULT_OK (-1) first so the starter of the activity sees success. Action 2 leaves
        // closing to the fragment.
        switch (action) {
            case 0:
                Activity activity1;
                activity1 = fragment.activity;
                activity1.finish();
                break;
            case 1:
                Activity activity;
                activity = fragment.activity;
                activity.setResult(-1);
                activity = fragment.activity;
                activity.finish();
                break;
            case 2:
                KycVerifyStep2Fragment fragment2 = fragment;
                fragment2.finish();
                break;
            default:
                Activity activity2;
                activity2 = fragment.activity;
                activity2.setResult(-1);
                activity2 = fragment.activity;
                activity2.finish();
                break;
        }
    }
}
