package com.telriren.android.core2;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telriren.android.shell.common.ErrorReporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The dex payload: a payload that is no dex is kept, then fails to load, which sets the status and reports a dex_load event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkVersionInfoTest {

    @Test
    public void aBadDexPayloadIsReported() throws Exception {
        SdkVersionInfo loader = new SdkVersionInfo();
        CountDownLatch done = new CountDownLatch(1);
        loader.load(new byte[] {1, 2, 3}, done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertNotNull(SdkVersionInfo.getHolder(loader));
        assertNotNull(loader.statusCode);
        ErrorReporter.commit();
        assertTrue(ErrorReporter.getReport().contains(ErrorReporter.TAGS.DEX_LOAD));
    }
}
