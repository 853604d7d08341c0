/*
 * Compares AppRuntimeInfo's process uid string with the uid from android.system.Os, and asserts
 * that the native helper call with 8 and an array holding 0 returns the string "0".
 */
package com.telriren.android.core.device;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.system.Os;

import com.telriren.android.shell.common.HelperJNI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The environment checks: the process uid, and no debugger attached on a clean run. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppRuntimeInfoTest {

    @Test
    public void reportsThisProcessUidAndNoDebugger() {
        // Os.getuid gives an int, so it is turned into a string before comparing.
        assertEquals(String.valueOf(Os.getuid()), AppRuntimeInfo.getProcessUid());
        assertEquals("0", HelperJNI.uvuuuuvuuvvuvvvvvuuvuv(8, new Object[]{0}));
    }
}
