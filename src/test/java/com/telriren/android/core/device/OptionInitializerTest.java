/*
 * Applies a TDOption built from just a partner code and a country, then reads the static SdkConfig
 * fields that init is expected to set.
 */
package com.telriren.android.core.device;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.telriren.android.settings.config.SdkConfig;
import com.telriren.android.shell.TDOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK's init: the options land in SdkConfig, with the floors for size and timeout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionInitializerTest {

    @Test
    public void copiesTheOptionsIntoTheConfig() {
        OptionInitializer.applyOptions(new TDOption("partner-1", "sg"));
        assertEquals("partner-1", SdkConfig.partnerCode);
        assertEquals("sg", SdkConfig.country);
        // The blackbox size must come out as 5 * 1024 = 5120 and the HTTP timeout as 2000,
        // although the option never set either value.
        assertEquals(5 * 1024, SdkConfig.blackBoxMaxSize);
        assertEquals(2000, SdkConfig.httpTimeout);
    }
}
