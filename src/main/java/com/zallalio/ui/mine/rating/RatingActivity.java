/*
 * Hosts the rating flow in a navigation graph whose start screen depends on an int "data" extra
 * from the launching intent. initView relies on ratingType having been set by initData. A single
 * RatingInfo is created lazily on first getInfo call and then kept on the activity.
 */
package com.zallalio.ui.mine.rating;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.navigation.fragment.NavHostFragment;

import l6.ResultDispatcher;

import com.zallalio.base.BaseActivity;
import com.zallalio.bean.rsp.RatingInfo;
import com.zallalio.wallet.R;

public class RatingActivity extends BaseActivity {

    public RatingInfo info;
    public int ratingType;

    @Override
    public View bindView() {
        return (LinearLayout) ResultDispatcher.inflate(getLayoutInflater()).target;
    }

    @Override
    public void initData() {
        ratingType = getIntent().getIntExtra("data", 0);
    }


    @Override
    public void initView() {
        androidx.navigation.NavController controller = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        androidx.navigation.NavGraph navGraph = controller.getNavInflater().inflate(R.navigation.nav_rating);
        // A value of 0, which is also the default when the extra is missing, starts at the phone
        // screen with no arguments. Any other value, for example 3, starts at the state screen and
        // passes "data"=3 on.
        if (ratingType == 0) {
            navGraph.setStartDestination(R.id.ratingPhoneFragment);
            controller.setGraph(navGraph, null);
        } else {
            navGraph.setStartDestination(R.id.ratingStateFragment);
            Bundle args = new Bundle();
            args.putInt("data", ratingType);
            controller.setGraph(navGraph, args);
        }
    }

    public RatingInfo getInfo() {
        if (info == null) {
            info = new RatingInfo();
        }
        return info;
    }
}
