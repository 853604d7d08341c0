/*
 * Keeps references to the views of one screen in final fields, each set once by the constructor
 * from its parameter of the same name. The class only stores them: it inflates nothing, reads no
 * data and attaches no listeners.
 */
package support;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.i0_2;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the asset detail screen (activity_asset_detail.xml).
 */
public final class MinePersonalBinding {
    public final LinearLayout root;
    /**
     * The asset row: deposit, swap and withdrawal buttons, amount and fiat amount.
     */
    public final i0_2 asset;
    public final AppCompatTextView btnMore;
    public final TextView btnRecordDeposit;
    public final TextView btnRecordSwap;
    public final TextView btnRecordWithdrawal;
    /**
     * header has the same type as asset, so the two are told apart only by their position in the
     * constructor call, and swapping them would still compile.
     */
    public final i0_2 header;
    public final ViewPager2 viewPager;

    /**
     * The three record TextViews share one type as well, so arguments given in the wrong order
     * compile silently and put each label on another button.
     */
    public MinePersonalBinding(LinearLayout root, i0_2 asset, AppCompatTextView btnMore, TextView btnRecordDeposit, TextView btnRecordSwap, TextView btnRecordWithdrawal, i0_2 header, ViewPager2 viewPager) {
        this.root = root;
        this.asset = asset;
        this.btnMore = btnMore;
        this.btnRecordDeposit = btnRecordDeposit;
        this.btnRecordSwap = btnRecordSwap;
        this.btnRecordWithdrawal = btnRecordWithdrawal;
        this.header = header;
        this.viewPager = viewPager;
    }
}
