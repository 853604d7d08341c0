package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Keeps a TabLayout in step with the pager page it labels.
 */
public final class TabUtils {

    private TabUtils() {
    }

    /**
     * Selects the tab at position. A tab already selected is left alone, so a selection that came
     * from the tab itself does not go round again; a position without a tab does nothing.
     */
    public static void selectTab(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}
