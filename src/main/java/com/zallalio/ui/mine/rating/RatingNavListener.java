/*
 * Routes a click from the rating status screen to one of three destinations, chosen by the kind
 * fixed at construction. The navigation controller is looked up from the stored view at click
 * time, not from the clicked view.
 */
package com.zallalio.ui.mine.rating;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import androidx.navigation.Navigation;
import com.zallalio.wallet.R;

import app.util.AppUtils;

public final class RatingNavListener implements View.OnClickListener {
    public final int kind;
    public final View view;

    public RatingNavListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 and 1 pass an empty bundle, while any other kind, for example 2, opens the
        // points screen with no arguments.
        switch (kind) {
            case 0:
                Bundle bundle = new Bundle();
                NavController navController = Navigation.findNavController(view);
                AppUtils.navigateDefault(navController, R.id.action_ratingStateFragment_to_ratingPhoneFragment, bundle);
                break;
            case 1:
                Bundle bundle0 = new Bundle();
                NavController navController0 = Navigation.findNavController(view);
                AppUtils.navigateDefault(navController0, R.id.action_ratingStateFragment_to_ratingInfo1Fragment, bundle0);
                break;
            default:
                NavController navController1 = Navigation.findNavController(view);
                AppUtils.navigateDefault(navController1, R.id.action_ratingStateFragment_to_ratingPointsFragment, null);
                break;
        }
    }
}
