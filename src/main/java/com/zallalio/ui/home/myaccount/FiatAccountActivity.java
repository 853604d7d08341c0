/*
 * Hosts the my-account navigation graph and always starts it at the fiat account screen; initData
 * has nothing to read from the intent.
 */
package com.zallalio.ui.home.myaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.base.CommonActivity;
import com.zallalio.wallet.R;

import l6.ResultDispatcher;

public class FiatAccountActivity extends CommonActivity {

    @Override
    public View bindView() {
        return (LinearLayout) ResultDispatcher.inflate(getLayoutInflater()).target;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        // The empty bundle carries no data entry, so FiatAccountFragment.initData leaves its asset
        // null on this path.
        Bundle args = new Bundle();
        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_my_account);
        navGraph.setStartDestination(R.id.fiatAccountFragment);
        navController.setGraph(navGraph, args);
    }
}
