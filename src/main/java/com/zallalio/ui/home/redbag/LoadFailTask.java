/*
 * Puts a BaseRedbagFragment into its load-failure state when run: it clears the fragment's list,
 * shows the failure view on its LoadView, hides its ScrollView and closes the SmartRefreshLayout's
 * header or footer so a pending refresh or load-more stops.
 */
package com.zallalio.ui.home.redbag;

import android.view.View;
import android.widget.ScrollView;

import app.popup.DrabelioCallback;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.widgets.LoadView;

// 加载数据失败
public final class LoadFailTask implements Runnable {

    public final BaseRedbagFragment target;
    public final int mode;

    public LoadFailTask(BaseRedbagFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 and every other mode value run the same four steps in the same order, so the mode
        // does not change the result.
        switch (this.mode) {
            case 0:
                BaseRedbagFragment fragment = this.target;
                fragment.clearList();
                ((LoadView) fragment.binding.a).showLoadFail();
                ((ScrollView) ((DrabelioCallback) fragment.binding.d).fragment).setVisibility(View.GONE);
                ((SmartRefreshLayout) fragment.binding.c).closeHeaderOrFooter();
                return;
            default:
                BaseRedbagFragment fragment1 = this.target;
                fragment1.clearList();
                ((LoadView) fragment1.binding.a).showLoadFail();
                ((ScrollView) ((DrabelioCallback) fragment1.binding.d).fragment).setVisibility(View.GONE);
                ((SmartRefreshLayout) fragment1.binding.c).closeHeaderOrFooter();
                return;
        }
    }
}
