/*
 * Checks that toHex writes uppercase hex with two digits per byte and that fromHex turns it back
 * into the same bytes.
 */
package com.telriren.android.core.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The hash helpers' hex codec round-trips bytes. */
public class HashUtilsTest {

    @Test
    public void hexRoundTrips() {
        // The cast is needed for 0xff, which must print as FF.
        byte[] bytes = {0x1a, 0x2b, (byte) 0xff};
        assertEquals("1A2BFF", HashUtils.toHex(bytes));
        assertArrayEquals(bytes, HashUtils.fromHex("1A2BFF"));
    }
}
