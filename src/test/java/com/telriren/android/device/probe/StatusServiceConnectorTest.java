/*
 * Hands a hand-made StatusService stub to a StatusServiceConnector by calling onServiceBound
 * directly. It then checks the ready listener, isSupported, and how ReportItem maps the stub's
 * three strings onto its keys.
 */
package com.telriren.android.device.probe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.status.service.aidl.StatusService;
import com.telriren.android.core.ReportItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** An ID probe: once its service is bound it reports ready and reads the vendor IDs from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusServiceConnectorTest {

    @Test
    public void readsTheIdsFromTheBoundService() {
        List<ServiceProvider> ready = new ArrayList<>();
        // ready::add is the listener, and the connector must pass itself to it once it is bound.
        StatusServiceConnector connector = new StatusServiceConnector(RuntimeEnvironment.getApplication(), ready::add);
        // Each getter returns a distinct string so the mapping can be told apart: getName must
        // fill primaryKey, getVersion secondaryKey and getIdentifier tertiaryKey.
        StatusService.Stub service = new StatusService.Stub() {
            @Override public String getVersion() { return "vaid-1"; }
            @Override public String getName() { return "oaid-1"; }
            @Override public String getIdentifier() { return "aaid-1"; }
            @Override public boolean isEnabled() { return true; }
        };
        // A null component name is passed together with the stub as the binder.
        connector.onServiceBound(null, service);
        assertSame(connector, ready.get(0));
        assertTrue(connector.isSupported());
        ReportItem item = ReportItem.fromRecord(connector, 5L);
        assertEquals("oaid-1", item.primaryKey);
        assertEquals("vaid-1", item.secondaryKey);
        assertEquals("aaid-1", item.tertiaryKey);
    }
}
