package com.telriren.android.core.crypto;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.UnsupportedEncodingException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

/** The static-key cipher: its cipher names are hidden, so encrypting gives null and decrypting throws at the first one, as the code's error paths say. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CipherUtilsTest {

    @Test
    public void hiddenCipherNamesTakeTheErrorPaths() {
        byte[] key = "0123456789abcdef".getBytes();
        assertNull(CipherUtils.encryptToBytes("device-id".getBytes(), key));
        assertNull(CipherUtils.encryptToBytes(null, key));
        assertThrows(UnsupportedEncodingException.class, () -> CipherUtils.decryptBase64("ZGV2aWNl", "0123456789abcdef"));
    }
}
