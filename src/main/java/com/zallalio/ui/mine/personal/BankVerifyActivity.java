/*
 * Hosts the bank-card verification flow in a single navigation graph and picks where it starts
 * from the "type" extra. initData reads that extra into verifyType, and initView must come after
 * it because it chooses the start destination from verifyType. When the type is unknown, the graph
 * starts at the step-one fragment with no arguments. Otherwise it starts at aldaVioFragment, with
 * arguments built from the current user's account, the BANK_VERIFY action and the matching
 * VerifyMethod.
 */
package com.zallalio.ui.mine.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import app.account.AccountActionType;
import app.account.VerifyMethod;
import l6.ResultDispatcher;

import com.zallalio.Zallalio;
import com.zallalio.base.BaseActivity;
import com.zallalio.ui.common.AldaVioFragment;
import com.zallalio.wallet.R;

public class BankVerifyActivity extends BaseActivity {
    /**
     * Holds the VerifyMethod code from the launching intent, or VerifyMethod.UNKNOWN's code when
     * the intent carries no "type" extra.
     */
    public int verifyType;
    public NavController navController;
    @Override
    public View bindView() {
       return  (LinearLayout) ResultDispatcher.inflate(getLayoutInflater()).target;
    }

    @Override
    public void initData() {
        verifyType = getIntent().getIntExtra("type", VerifyMethod.UNKNOWN.getCode());
    }

    @Override
    public void initView() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        // The unknown code is the default value, so a caller that sends no "type" extra always
        // gets the step-one path.
        if (verifyType == VerifyMethod.UNKNOWN.getCode()) {
            toBankVerify();
        }else{
            // 银行卡方式安全验证
            String account = Zallalio.app().getUserInfo().getUserAccount();
            VerifyMethod verifyMethod = VerifyMethod.get(verifyType);
            Bundle bundle = AldaVioFragment.createArgs(account, AccountActionType.BANK_VERIFY, verifyMethod);
            // Both branches inflate the same graph and only override its start destination, so
            // every later screen in the flow stays reachable from either entry point.
            NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_id_bank_verify);
            navGraph.setStartDestination(R.id.aldaVioFragment);
            navController.setGraph(navGraph, bundle);
        }
    }

    /**
     * Calling setGraph again replaces the current graph and back stack, so this restarts the flow
     * at step one with no arguments.
     */
    public void toBankVerify(){
        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_id_bank_verify);
        navGraph.setStartDestination(R.id.bankVerifyStep1Fragment);
        navController.setGraph(navGraph, null);
    }

}
