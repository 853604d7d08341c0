// Stands in for the window config of the arc-fast "immersive" library's ImmersiveDialog (the code's
// com.arc.fast.immersive.i_2), which no registry reachable here serves. The fields keep the
// one-letter names that the code sets; ImmersiveDialog applies them to its window when it starts.
package com.arc.fast.immersive;

import android.graphics.drawable.Drawable;

public class ImmersiveDialogConfig {
    /** Window width in px, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT. */
    public int a = -2;
    /** Window height in px, or ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT. */
    public int b = -2;
    /** Window gravity (android.view.Gravity). */
    public int c = 17;
    /** Horizontal offset of the window in px. */
    public int d;
    /** Vertical offset of the window in px. */
    public int e;
    /** Whether a touch outside the window cancels the dialog. */
    public boolean f;
    /** Opacity (0 to 1) of the black backdrop behind the dialog; 0 shows no backdrop. */
    public float g;
    /** Style resource of the window's enter and exit animations; 0 for none. */
    public int h;
    /** Whether the window extends under a transparent status bar. */
    public boolean i;
    /** Whether the window extends under a transparent navigation bar. */
    public boolean j;
    /** Dark status bar icons; used only when l is false. */
    public boolean k;
    /** Whether the status bar icons keep the host activity's light or dark look. */
    public boolean l = true;
    /** Whether the navigation bar icons keep the host activity's light or dark look. */
    public boolean m = true;
    /** Dark navigation bar icons; used only when m is false. */
    public boolean n;
    /** Window background; null for a transparent one. */
    public Drawable o;
}
