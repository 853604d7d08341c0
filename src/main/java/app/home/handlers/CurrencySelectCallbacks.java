package app.home.handlers;

import com.zallalio.ui.home.CurrencySelectFragment;
import com.zallalio.ui.home.presenter.CurrencySelectPresenter;
import com.zallalio.ui.home.transfer.TaggedDelegate;
import com.zallalio.widgets.LoadView;
import com.zallalio.widgets.ActionTask;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import helper.ActivityUtil;

/**
 * Drives reloads on the currency selection screen: both the retry action and pull-to-refresh run
 * the same presenter task through ActivityUtil.execute, wrapped in a TaggedDelegate.
 */
public final class CurrencySelectCallbacks implements ActionTask, OnRefreshListener
{
    public final CurrencySelectFragment fragment;

    public CurrencySelectCallbacks(CurrencySelectFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void execute()
    {
        CurrencySelectPresenter presenter = (CurrencySelectPresenter) this.fragment.presenter;
        ActivityUtil.execute(new TaggedDelegate(20, presenter));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout)
    {
        // Refresh first dismisses the fragment's LoadView before reloading, a step the retry path
        // in execute does not take.
        CurrencySelectFragment fragment = this.fragment;
        ((LoadView) fragment.binding.b).dismiss();

        CurrencySelectPresenter presenter = (CurrencySelectPresenter) fragment.presenter;
        ActivityUtil.execute(new TaggedDelegate(20, presenter));
    }
}
