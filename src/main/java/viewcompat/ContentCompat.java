package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Read side of a piece of content moved into a view (paste, drop, keyboard image): the wrapped
 * platform ContentInfo and its parts.
 */
public interface ContentCompat {
    ClipData getClip2();

    int getFlags2();

    int getSource2();

    ContentInfo getContentInfo();
}
