package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.zallalio.ui.MainActivity;

/**
 * Tab listener of a host screen, chosen by kind. Kind 1 is MainActivity's bottom menu: a selected
 * tab shows its page, without the swipe animation.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final MainActivity activity;

    public TabSelectListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager2) activity.binding.secondary).setCurrentItem(tab.getPosition(), false);
    }

    // Only a new selection changes the page.
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
