/*
 * ViewPager2 page callback whose onPageScrolled is a final no-op, so subclasses override only the
 * other callbacks.
 */
package app.locale;

import androidx.viewpager2.widget.ViewPager2;

/**
 * viewPager2的页面变化监听
 */
abstract public class PageChangeAdapter extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
