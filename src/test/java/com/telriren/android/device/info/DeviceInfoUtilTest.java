package com.telriren.android.device.info;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/** The environment checks: no debugger means no process flags (and the process lives on); a test-keys build is flagged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceInfoUtilTest {

    @Test
    public void environmentChecksFlagWhatTheyFind() {
        assertEquals(0, DeviceInfoUtil.getProcessFlags().intValue());
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setTags("release-keys");
        assertEquals(0, DeviceInfoUtil.getSecurityFlags(app) & 64);
        ShadowBuild.setTags("test-keys");
        assertEquals(64, DeviceInfoUtil.getSecurityFlags(app) & 64);
    }
}
