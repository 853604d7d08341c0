package com.telriren.android.core.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The session helper: each call gives a fresh unique value; with nothing stored there is no valid token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionHelperTest {

    @Test
    public void givesFreshValuesAndNoTokenBeforeOneIsStored() {
        String first = SessionHelper.nextUniqueValue("seed", 0);
        String second = SessionHelper.nextUniqueValue("seed", 0);
        assertNotNull(first);
        assertNotEquals(first, second);
        assertFalse(SessionHelper.isTokenValid(RuntimeEnvironment.getApplication()));
    }
}
