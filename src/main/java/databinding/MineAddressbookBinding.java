/*
 * Holds the views of the address book screen, each set once by the constructor and never
 * reassigned.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.i0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the address book screen (fragment_address_book.xml).
 */
public final class MineAddressbookBinding {
    public final LinearLayout root;
    public final i0_2 header;
    /**
     * The tab strip and the pager are separate views; a tab selection changes the page only once a
     * listener links them.
     */
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public MineAddressbookBinding(LinearLayout root, i0_2 header, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.header = header;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
