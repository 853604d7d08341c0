/*
 * Hosts the identity-document verification flow by inflating its navigation graph into the
 * layout's NavHostFragment with no start arguments. The graph's own start destination decides the
 * first screen.
 */
package com.zallalio.ui.mine.personal;

import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import l6.ResultDispatcher;

import com.zallalio.base.BaseActivity;
import com.zallalio.wallet.R;

public class KycVerifyActivity extends BaseActivity {
    @Override
    public View bindView() {
       return  (LinearLayout) ResultDispatcher.inflate(getLayoutInflater()).target;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHostFragment.getNavController();

        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_id_kyc_verify);
        // A null bundle means the start destination receives no arguments.
        navController.setGraph(navGraph, null);
    }

}
