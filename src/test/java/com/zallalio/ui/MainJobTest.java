package com.zallalio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.zallalio.JobTest;
import com.zallalio.Zallalio;
import com.zallalio.wallet.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The main screen offers a newer app version, and the user skips it. */
public class MainJobTest extends JobTest {

    @Test
    public void userSkipsTheSuggestedUpdate() throws Exception {
        // An older build is installed than the server's current 1.0.0.
        shadowOf(Zallalio.app().getPackageManager()).getInternalMutablePackageInfo(Zallalio.app().getPackageName()).versionName = "v0.9.5";
        // Created only (MainPresenter asks for the version there): shown, the tabs' SmartRefreshLayout looks for
        // android.support.design's AppBarLayout, which is not on the classpath.
        Robolectric.buildActivity(MainActivity.class).create();
        await(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Fixes and improvements", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertEquals("1.0.0", Zallalio.app().sp().prefs.getString("version_skip", ""));

        // The next start does not offer the skipped version again.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).create();
        long until = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > until);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
