/*
 * Opens the deposit flow. It reads an optional Asset and an operation type from the launching
 * intent, then inflates the nav_deposit graph and picks its start screen from that asset. initView
 * reads the fields that initData fills, so it relies on initData having run first. The operation
 * type, and the asset when present, go to the start destination as navigation arguments.
 */
package com.zallalio.ui.home.deposit;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.base.CommonActivity;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;

import l6.ResultDispatcher;

import app.account.AssetType;
import app.account.TransactionType;

public class DepositActivity extends CommonActivity {

    public Asset asset = null;
    public int operateType = TransactionType.DEPOSIT.value;

    @Override
    public View bindView() {
        return (LinearLayout) ResultDispatcher.inflate(getLayoutInflater()).target;
    }

    @Override
    public void initData() {
        if (getIntent().hasExtra("data"))
            asset = (Asset) getIntent().getSerializableExtra("data");
        // Falls back to the field's current value, so an intent without operate_type keeps the
        // DEPOSIT value.
        operateType = getIntent().getIntExtra("operate_type", operateType);
    }

    @Override
    public void initView() {
        NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        Bundle args = new Bundle();
        args.putInt("operate_type", operateType);
        // Without a preselected asset the flow starts at currency selection
        int startId;
        if (asset == null) {
            startId = R.id.currencySelectFragment;
        } else {
            args.putSerializable("data", asset);
            // Only an asset whose code equals AssetType.CRYPTO's code starts at the crypto screen;
            // every other code starts at the fiat screen.
            startId = Integer.valueOf(asset.getAssetCode()).equals(Integer.valueOf(AssetType.CRYPTO.getCode()))
                    ? R.id.cryptoDepositFragment : R.id.fiatDepositFragment;
        }
        NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_deposit);
        navGraph.setStartDestination(startId);
        navController.setGraph(navGraph, args);
    }
}
