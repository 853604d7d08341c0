package app.options;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import app.style.DividerStyle;

/**
 * Settings of an options picker (PickerPopup), filled by the caller before the picker is built.
 * The wheel look (text sizes and colours, divider, line spacing, label, cyclic scrolling, visible
 * item count, typeface) is kept here for the wheels; the stand-in WheelView draws with its own
 * fixed look and takes none of it.
 */
public final class PickerConfig {
    public Context context;
    /** Layout of the picker's content: title bar (rv_topbar, btnCancel, tvTitle, btnSubmit) and the wheels options1 to options3. */
    public int layoutRes;
    /** The view the picker is added to. Left null, the activity's content view is used. */
    public ViewGroup decorView;
    public OptionsSelectListener selectListener;
    public String titleText;
    public boolean showTitleBar;
    /** Colour behind the picker, over the rest of the screen. */
    public int bgColor;
    public int initialOption1;
    public int initialOption2;

    public boolean cyclic;
    public int textSize;
    public int textColor;
    public int subTextColor;
    public int dividerColor;
    public DividerStyle dividerType;
    public float lineSpacing;
    public boolean centerLabel;
    public int itemsVisible;
    public Typeface typeface;

    /**
     * Told the positions of the three wheels when the user confirms the picker.
     */
    public interface OptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View view);
    }
}
