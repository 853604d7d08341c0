/*
 * Ends a failed home-screen load: it closes the refresh layout's header or footer and, when the
 * asset adapter is missing or holds at most one item, switches the LoadView to its failure state.
 * Every action value runs these same steps, so the action value does not change the outcome.
 */
package app.home.handlers;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zallalio.widgets.LoadView;

import androidx.coordinatorlayout.widget.h_2;
import app.adapter.AssetAdapter;
import home.HomeFragment;

public final class LoadFailRunnable implements Runnable
{
    public final int action;
    public final HomeFragment page;

    public LoadFailRunnable(HomeFragment page, int action)
    {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void run()
    {
        switch(this.action)
        {
            case 0:
            {
                HomeFragment page = this.page;
                ((SmartRefreshLayout) page.binding.d).closeHeaderOrFooter();
                // An item count of one or less counts as empty: for example, an adapter with a
                // single item still gets the failure view, while one with two items keeps the list
                // on screen.
                AssetAdapter adapter = page.adapter;
                h_2 binding = page.binding;

                // Only show the failure view when there is nothing to display
                if(adapter == null || adapter.getItemCount() <= 1)
                {
                    ((LoadView) binding.b).showLoadFail();
                }
                break;
            }
            case 1:
            {
                HomeFragment page = this.page;
                ((SmartRefreshLayout) page.binding.d).closeHeaderOrFooter();
                AssetAdapter adapter = page.adapter;
                h_2 binding = page.binding;

                if(adapter == null || adapter.getItemCount() <= 1)
                {
                    ((LoadView) binding.b).showLoadFail();
                }
                break;
            }
            default:
            {
                HomeFragment page = this.page;
                ((SmartRefreshLayout) page.binding.d).closeHeaderOrFooter();
                AssetAdapter adapter = page.adapter;
                h_2 binding = page.binding;

                if(adapter == null || adapter.getItemCount() <= 1)
                {
                    ((LoadView) binding.b).showLoadFail();
                }
                break;
            }
        }
    }
}
