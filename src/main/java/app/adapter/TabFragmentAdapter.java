/*
 * Supplies fragments to a ViewPager2 through FragmentStateAdapter, serving each page from the
 * fragments list by position. The constructor used sets mode, and mode only changes the page
 * count: 3 in mode 0, and the list size in mode 1.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public final class TabFragmentAdapter extends FragmentStateAdapter {
    // 0: three fixed pages, 1: one page per fragment in the list
    public final int mode;

    /**
     * Set by the list constructor. The other constructor leaves it null, so in mode 0 it must be
     * assigned before pages are requested and must hold at least three fragments.
     */
    public List fragments;

    public TabFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        mode = 0;
    }

    public TabFragmentAdapter(FragmentActivity activity, List fragments) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        mode = 1;
        this.fragments = fragments;
    }

    @Override
    public int getItemCount() {
        switch (mode) {
            case 0: return 3;
            default: return fragments.size();
        }
    }

    @Override
    public Fragment createFragment(int position) {
        switch (mode) {
            case 0: return (Fragment) fragments.get(position);
            default: return (Fragment) fragments.get(position);
        }
    }

    /**
     * The page fragment at position, the same instance createFragment handed to the pager.
     */
    public Fragment getFragment(int position) {
        return (Fragment) fragments.get(position);
    }
}
