/*
 * Container activity that chooses which navigation graph to show from the "type" intent extra,
 * passing start arguments to the graphs that need them. Its content view is the target of a
 * ResultDispatcher inflated with the activity's layout inflater.
 */
package com.zallalio.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;

import com.zallalio.base.CommonActivity;
import com.zallalio.wallet.R;

import app.account.AccountType;
import l6.ResultDispatcher;

public class MineContainerActivity extends CommonActivity {

    public int type;

    /**
     * Defaults to the crypto account code and is replaced only when the intent carries book_type;
     * only the address book graph receives it.
     */
    public int bookType = AccountType.CRYPTO.getCode();

    @Override
    public View bindView() {
        return (LinearLayout) ResultDispatcher.inflate(getLayoutInflater()).target;
    }

    @Override
    public void initData() {
        // A missing type extra gives 0, which opens the personal info graph.
        type = getIntent().getIntExtra("type", 0);
        if (getIntent().hasExtra("book_type")) {
            bookType = getIntent().getIntExtra("book_type", AccountType.CRYPTO.getCode());
        }
    }

    @Override
    public void initView() {
        // The cast relies on the layout holding a NavHostFragment under nav_host_fragment, or
        // getNavController would fail.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navController = navHostFragment.getNavController();
        NavInflater navInflater = navController.getNavInflater();

        //根据类型加载对应的导航图
        switch (type) {
            case 0:
                navController.setGraph(navInflater.inflate(R.navigation.nav_mine_personal_info), null);
                break;
            case 1:
                // The address book graph starts with book_type set from bookType.
                NavGraph graph = navInflater.inflate(R.navigation.nav_mine_address_book);
                Bundle args = new Bundle();
                args.putInt("book_type", bookType);
                navController.setGraph(graph, args);
                break;
            case 2:
                //账户设置
                navController.setGraph(navInflater.inflate(R.navigation.nav_mine_account_sec), null);
                break;
            case 4:
                Bundle b = new Bundle();
                // The bind graph always starts with bind_type 1 when opened from here.
                b.putInt("bind_type", 1);
                navController.setGraph(navInflater.inflate(R.navigation.nav_mine_bind_google), b);
                break;
            case 5:
                navController.setGraph(navController.getNavInflater().inflate(R.navigation.nav_about_us), null);
                break;
            case 7:
                navController.setGraph(navInflater.inflate(R.navigation.nav_mine_reward_center), null);
                break;
            // Every type without its own case, including 3 and 6, opens the help center graph.
            default:
                navController.setGraph(navInflater.inflate(R.navigation.nav_help_center), null);
                break;
        }
    }
}
