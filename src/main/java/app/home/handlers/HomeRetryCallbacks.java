/*
 * Reloads the home screen data through its presenter: the retry action calls loadData with false
 * and pull-to-refresh calls it with true, so only the refresh path passes true.
 */
package app.home.handlers;

import com.zallalio.ui.home.presenter.HomePresenter;
import com.zallalio.widgets.ActionTask;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import home.HomeFragment;

public final class HomeRetryCallbacks implements ActionTask, OnRefreshListener
{
    public final HomeFragment page;

    public HomeRetryCallbacks(HomeFragment page)
    {
        this.page = page;
    }

    @Override
    public void execute()
    {
        ((HomePresenter) this.page.presenter).loadData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        ((HomePresenter) this.page.presenter).loadData(true);
    }
}
