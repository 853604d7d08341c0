package core;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabs over a ViewPager2 whose pages are already set.
 */
public abstract class AppInfo {

    /**
     * Adds one tab per title, in page order, and makes a tab selection show its page. The other
     * direction, a swipe selecting its tab, is left to the caller's page change callback.
     */
    public static void setupTabs(FragmentActivity activity, TabLayout tabLayout, ViewPager2 viewPager, String[] titles) {
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
