package app.sidebar;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.country.SideBar;

import country.BaseCountryAdapter;
import country.Letter;

/**
 * Letter index of the country and phone-area pickers (kinds 11 and 14, which act alike): touching
 * a letter on the side bar scrolls the list so that letter's header is at the top. A letter with
 * no header in the list leaves the list where it is.
 */
public final class LetterChangeListener implements SideBar.OnLetterChangeListener {
    public final BaseCountryAdapter adapter;
    public final LinearLayoutManager layoutManager;

    public LetterChangeListener(Activity activity, BaseCountryAdapter adapter, LinearLayoutManager layoutManager, int kind, boolean flag) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onLetterChange(String letter) {
        // Headers compare without case, so "a" finds the "A" group.
        Letter header = new Letter(letter);
        for (int i = 0; i < adapter.entities.size(); i++) {
            if (header.equals(adapter.entities.get(i))) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
