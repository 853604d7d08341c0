package databinding;

import android.widget.LinearLayout;

/**
 * Views of the rating steps three (fragment_rating_info3.xml) and four (fragment_rating_info4.xml).
 * The fields after root are numbered in the order of the constructor's parameters, so a field holds a
 * different view on each page.
 */
public final class MinePersonalBinding {
    public final LinearLayout root;
    /**
     * The next button.
     */
    public final Object second;
    /**
     * Step three: the header. Step four: the company address input.
     */
    public final Object third;
    /**
     * Step three: the rating state bar. Step four: the company name input.
     */
    public final Object fourth;
    /**
     * Step three: the duty state text. Step four: the header.
     */
    public final Object fifth;
    /**
     * Step three: the monthly income text. Step four: the rating state bar.
     */
    public final Object sixth;
    /**
     * Step three: the payroll period text. Step four: the industry text.
     */
    public final Object seventh;

    public MinePersonalBinding(LinearLayout root, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.root = root;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
