/*
 * Hosts the transfer navigation graph. The intent's asset and operation type are read into fields,
 * then passed as start arguments when the graph is inflated and started at the transfer fragment.
 */
package com.zallalio.ui.home.transfer;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.base.CommonActivity;
import com.zallalio.bean.rsp.Asset;
import com.zallalio.wallet.R;
import app.account.TransactionType;
import l6.ResultDispatcher;

public class TransferActivity extends CommonActivity {
    public Asset asset = null;
    /**
     * Defaults to the TRANSFER value and is replaced by the "operate_type" int extra when present.
     */
    public int operateType = TransactionType.TRANSFER.value;

    @Override
    public View bindView() {
        return (LinearLayout) ResultDispatcher.inflate(getLayoutInflater()).target;
    }

    @Override
    public void initData() {
        // Without an intent there is nothing to read, so the screen closes.
        if (getIntent() == null) {
            finish();
            return;
        }
        if (getIntent().hasExtra("data")) {
            // Here "data" is a serialized Asset; without it, asset stays null and null is put in
            // the bundle.
            this.asset = (Asset) getIntent().getSerializableExtra("data");
        }
        this.operateType = getIntent().getIntExtra("operate_type", this.operateType);
    }

    @Override
    public void initView() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        androidx.navigation.NavController navController = navHostFragment.getNavController();
        Bundle bundle = new Bundle();
        // The bundle uses the same keys as the intent extras, and setGraph passes it as the start
        // destination's arguments, replacing any start destination set in the graph file.
        bundle.putInt("operate_type", this.operateType);
        bundle.putSerializable("data", this.asset);
        androidx.navigation.NavGraph graph = navController.getNavInflater().inflate(R.navigation.nav_transfer);
        graph.setStartDestination(R.id.transferFragment);
        navController.setGraph(graph, bundle);
    }
}
