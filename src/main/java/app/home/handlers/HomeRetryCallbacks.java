package app.home.handlers;

import com.zallalio.ui.home.presenter.HomePresenter;
import com.zallalio.widgets.NetworkErrorListener;

import listener.RefreshListener;

/**
 * Retry and refresh differ only in the flag passed to loadData: false for retry, true for refresh.
 */
public final class HomeRetryCallbacks implements NetworkErrorListener, RefreshListener
{
    public final CornerSizeTransformer page;

    public HomeRetryCallbacks(CornerSizeTransformer page)
    {
        this.page = page;
    }

    @Override
    public void onRetry()
    {
        ((HomePresenter) this.page.presenter).loadData(false);
    }

    @Override
    public void onRefresh()
    {
        ((HomePresenter) this.page.presenter).loadData(true);
    }
}
